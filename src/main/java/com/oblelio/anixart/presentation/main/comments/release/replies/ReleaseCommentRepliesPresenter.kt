/*
 * Specializes the shared replies presenter for release comments. The constructor passes a fresh
 * ReleaseCommentRepliesUiLogic to the base class, and the injected repository and prefs are then
 * stored in inherited fields.
 */
package com.oblelio.anixart.presentation.main.comments.release.replies

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesPresenter
import com.oblelio.anixart.repository.ReleaseCommentRepository
import com.oblelio.anixart.ui.logic.main.comments.release.ReleaseCommentRepliesUiLogic
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ReleaseCommentRepliesPresenter @Inject constructor(
    releaseCommentRepository: ReleaseCommentRepository,
    prefs: Prefs
) : CommentRepliesPresenter<ReleaseCommentRepliesUiLogic, ReleaseComment, ReleaseCommentRepliesView>(ReleaseCommentRepliesUiLogic()) {
    /**
     * Kotlin runs the base constructor before this block. Nothing the base class does during
     * construction can therefore see the repository or prefs.
     */
    init {
        this.prefs = prefs
        this.commentRepository = releaseCommentRepository
    }
}
