/*
 * Holds the state of a reply thread under one parent comment, generic over the comment type.
 * Replies are fetched by cursor into the replies list, while the parent is kept apart in
 * parentComment. replaceComment and findComment check the parent first, then search the replies by
 * id. reset clears the cursor and the replies but leaves the parent, sort and most flags.
 */
package com.oblelio.anixart.ui.logic.main.comments

import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.ui.state.BaseState

/** UI логика ответов на комментарий. */
abstract class CommentRepliesUiLogic<T : Comment<*>> : BaseState() {
    var targetId: Long = 0
    var parentId: Long = 0
    var replyCount: Long = 0
    var isDirectLoad: Boolean = false
    var isInitialized: Boolean = false
    var isParentDeleted: Boolean = false
    var canShowDeleted: Boolean = false
    lateinit var parentComment: T
    var nextCursor: Long = 0
    var lastReplyId: Long? = null
    var isLastPage: Boolean = false
    var sortType: Int = 2
    var isReplyPending: Boolean = false
    // The spoiler choice of the reply being written.
    var isSpoiler: Boolean = false
    val replies = ArrayList<T>()

    var isRefreshing: Boolean = false
    var isLoading: Boolean = false

    /**
     * Clears the cursor state, the pending reply flag and the replies; parentComment, sortType and
     * isLastPage keep their values.
     */
    fun reset() {
        nextCursor = 0
        lastReplyId = null
        isReplyPending = false
        replies.clear()
    }

    /**
     * Returns true when the comment was stored. An id equal to parentId replaces the parent;
     * otherwise the first reply with that id is replaced in place. An unknown id changes nothing
     * and returns false.
     */
    fun replaceComment(comment: T): Boolean {
        if (comment.id == parentId) {
            parentComment = comment
            return true
        } else {
            val index = replies.indexOfFirst { it.id == comment.id }
            if (index >= 0) replies[index] = comment
            return index >= 0
        }
    }

    /**
     * Compares against parentComment.id, not parentId, so parentComment must be assigned first or
     * the lateinit access throws. Returns null when no reply has the id.
     */
    fun findComment(id: Long): T? {
        return if (id == parentComment.id) {
            parentComment
        } else {
            replies.find { it.id == id }
        }
    }
}
