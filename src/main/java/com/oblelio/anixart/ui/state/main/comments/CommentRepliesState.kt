/*
 * Holds a reply thread under one parent comment: the parent, its loaded replies, and paging and
 * sort settings. clearReplies resets the list, paging and sort fields for a reload from the start,
 * while findComment and updateComment look up or replace the parent or a reply by id.
 */
package com.oblelio.anixart.ui.state.main.comments

import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.ui.state.BaseState

abstract class CommentRepliesState<T : Comment<*>> : BaseState() {
    var commentId: Long = 0
    var rootCommentId: Long = 0
    var isLoading = false
    var isRefreshing = false
    val replies = arrayListOf<Comment<*>>()
    lateinit var parentComment: Comment<*>
    var nextPage: Long = 0
    var lastReplyId: Long? = null
    var replyPageSize = 2
    var sortType: String? = null
    var isSorted = false
    var hasNewReplies = false

    fun clearReplies() {
        replies.clear()
        nextPage = 0
        lastReplyId = null
        sortType = null
        isSorted = false
    }

    /**
     * Reads parentComment, which is lateinit and throws if it is read before being set.
     */
    fun findComment(id: Long): Comment<*>? =
        if (id != parentComment.id) replies.find { it.id == id }
        else parentComment

    // Replaces the parent or a matching reply; returns whether anything was updated
    fun updateComment(comment: Comment<*>): Boolean {
        if (comment.id == rootCommentId) {
            parentComment = comment
            return true
        }
        val idx = replies.indexOfFirst { it.id == comment.id }
        if (idx >= 0) replies[idx] = comment
        return idx >= 0
    }
}
