/*
 * Holds the paged comments of one commentable entity, with type parameters so that each subclass
 * fixes both the entity and the comment class.
 */
package com.oblelio.anixart.ui.state.main.comments

import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.comment.Commentable
import com.oblelio.anixart.ui.state.BaseState

abstract class CommentsState<T : Commentable, U : Comment<*>> : BaseState() {
    var entityId: Long = 0
    lateinit var commentable: T
    var totalCount = 0
    var page = 1
    val comments = arrayListOf<U>()
    var lastCommentId: Long = 0
    var isLoading = false
    var isRefreshing = false

    /**
     * page and isRefreshing are left as they are; only the list, count, last id and loading flag
     * are reset.
     */
    fun clearComments() {
        comments.clear()
        totalCount = 0
        lastCommentId = 0
        isLoading = false
    }
}
