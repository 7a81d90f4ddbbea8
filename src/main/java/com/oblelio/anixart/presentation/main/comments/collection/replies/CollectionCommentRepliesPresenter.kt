/*
 * Binds the generic replies presenter to collection comments. The base class receives a new
 * CollectionCommentRepliesUiLogic, and the init block gives it the injected preferences and
 * collection comment repository.
 */
package com.oblelio.anixart.presentation.main.comments.collection.replies

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesPresenter
import com.oblelio.anixart.repository.CollectionCommentRepository
import com.oblelio.anixart.ui.logic.main.comments.collection.CollectionCommentRepliesUiLogic
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class CollectionCommentRepliesPresenter @Inject constructor(
    collectionCommentRepository: CollectionCommentRepository,
    prefs: Prefs
) : CommentRepliesPresenter<CollectionCommentRepliesUiLogic, CollectionComment, CollectionCommentRepliesView>(CollectionCommentRepliesUiLogic()) {
    /**
     * These fields are assigned during construction, after the base constructor has already run.
     */
    init {
        this.prefs = prefs
        this.commentRepository = collectionCommentRepository
    }
}
