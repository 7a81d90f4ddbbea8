/*
 * Holds the state of a paged comment list for one commentable target, generic over the target and
 * comment types. The loaded comments live in a list owned by this object.
 */
package com.oblelio.anixart.ui.logic.main.comments

import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.comment.Commentable
import com.oblelio.anixart.ui.state.BaseState

/** UI логика списка комментариев. */
abstract class CommentsUiLogic<T : Commentable, U : Comment<*>> : BaseState() {
    var commentable: Commentable? = null
    var targetId: Long = 0
    var commentCount: Int = 0
    var page: Int = 1
    val comments = ArrayList<U>()
    var lastCommentId: Long = 0
    var isLastPage: Boolean = false

    var isLoading: Boolean = false
    var isReady: Boolean = false
    // The spoiler choice of the comment being written.
    var isSpoiler: Boolean = false

    /**
     * Clears the count, the loading flag, the last comment id and the comments; page, isLastPage,
     * isReady and commentable keep their values.
     */
    fun reset() {
        commentCount = 0
        isLoading = false
        lastCommentId = 0
        comments.clear()
    }
}
