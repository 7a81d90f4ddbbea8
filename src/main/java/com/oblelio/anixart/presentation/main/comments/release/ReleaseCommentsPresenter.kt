/*
 * Binds the generic comments presenter to release comments. It passes a new ReleaseCommentsUiLogic
 * to the base class, sets the injected preferences and repository in init, and defines how a
 * comment maps to the release it belongs to.
 */
package com.oblelio.anixart.presentation.main.comments.release

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.presentation.main.comments.CommentsPresenter
import com.oblelio.anixart.repository.ReleaseCommentRepository
import com.oblelio.anixart.ui.logic.main.comments.release.ReleaseCommentsUiLogic
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class ReleaseCommentsPresenter @Inject constructor(
    releaseCommentRepository: ReleaseCommentRepository,
    prefs: Prefs
) : CommentsPresenter<ReleaseCommentsUiLogic, Release, ReleaseComment, ReleaseCommentsView>(ReleaseCommentsUiLogic()) {
    /**
     * The base constructor takes only the UI logic, so these fields are assigned here, after it
     * has run.
     */
    init {
        this.prefs = prefs
        this.commentRepository = releaseCommentRepository
    }

    /**
     * A comment's commentable id is its release's id. Example: a comment on release 42 yields 42.
     */
    override fun getCommentableId(comment: ReleaseComment): Long = comment.release.id
}
