package com.oblelio.anixart.ui.logic.main.articles

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.ui.state.BaseState

/** UI логика статьи: статья, её популярные комментарии и выбор спойлера для нового комментария. */
class ArticleUiLogic : BaseState() {
    var articleId: Long = 0
    var article: Article? = null
    var comments: ArrayList<ArticleComment> = ArrayList()
    /** Set by the spoiler sheet; sent with the next comment. */
    var isSpoiler: Boolean = false
    /** The commenter whose channel block is being managed. */
    var channelProfile: ChannelProfile? = null
    /** Event subscribers act only once the screen has handed its article id over. */
    var isAttached: Boolean = false

    fun findComment(commentId: Long): ArticleComment? = comments.firstOrNull { it.id == commentId }

    /**
     * A reply is not held in the list: its parent's replyCount drops and false comes back when the
     * parent isn't held. A top-level comment is removed by id, returning whether it was found.
     */
    fun removeComment(comment: ArticleComment): Boolean {
        val parentId = comment.parentCommentId
        if (parentId != null) {
            val parent = findComment(parentId) ?: return false
            parent.replyCount = parent.replyCount - 1
            return true
        }
        val index = comments.indexOfFirst { it.id == comment.id }
        if (index >= 0) comments.removeAt(index)
        return index >= 0
    }

    fun onCommentDeleted(comment: ArticleComment) {
        removeComment(comment)
    }
}
