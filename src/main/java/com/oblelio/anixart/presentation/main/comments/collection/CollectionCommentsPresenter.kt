/*
 * Adapts the generic comments presenter to collection comments by supplying its repository and
 * prefs and naming the collection each comment belongs to.
 */
package com.oblelio.anixart.presentation.main.comments.collection

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.presentation.main.comments.CommentsPresenter
import com.oblelio.anixart.repository.CollectionCommentRepository
import com.oblelio.anixart.ui.logic.main.comments.collection.CollectionCommentsUiLogic
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class CollectionCommentsPresenter @Inject constructor(
    collectionCommentRepository: CollectionCommentRepository,
    prefs: Prefs
) : CommentsPresenter<CollectionCommentsUiLogic, Collection, CollectionComment, CollectionCommentsView>(CollectionCommentsUiLogic()) {
    /**
     * Assigns the injected values to fields that CommentsPresenter declares, after its constructor
     * has run.
     */
    init {
        this.prefs = prefs
        this.commentRepository = collectionCommentRepository
    }

    /**
     * Gives the id of the collection that the comment is attached to.
     */
    override fun getCommentableId(comment: CollectionComment): Long = comment.collection.id
}
