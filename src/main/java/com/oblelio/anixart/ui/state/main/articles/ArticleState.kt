/*
 * Holds an article screen's state (the loaded article, its channel profile, loading flags and a
 * flat comment list) and answers the article delegate's UiState queries from it. The id lookups
 * match only the one stored article or its channel, and return null otherwise. Authorization and
 * reporting are always reported as false, and editing as true.
 */
package com.oblelio.anixart.ui.state.main.articles

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.network.request.articles.ArticleEventRequest.EntryPoint
import com.oblelio.anixart.presentation.main.common.ArticleDelegateContract.UiState
import com.oblelio.anixart.ui.state.BaseState

class ArticleState : BaseState(), UiState {
    var articleId: Long = 0
    var article: Article? = null
    var channelProfile: ChannelProfile? = null
    var isLoading: Boolean = false
    var isRefreshing: Boolean = false
    override val entryPoint: EntryPoint = EntryPoint.UNKNOWN
    val comments: ArrayList<ArticleComment> = ArrayList<ArticleComment>()

    override fun getArticle(articleId: Long): Article? = article?.takeIf { it.id == articleId }

    override fun getChannel(channelId: Long): Channel? = article?.channel?.takeIf { it.id == channelId }

    override val isAuthorized: Boolean = false

    override fun canReportArticle(): Boolean = false

    override fun canEditArticle(): Boolean = true

    fun findComment(commentId: Long): ArticleComment? = comments.firstOrNull { it.id == commentId }

    fun removeComment(comment: ArticleComment): Boolean {
        val parentId = comment.parentCommentId
        if (parentId != null) {
            val parent = comments.firstOrNull { it.id == parentId } ?: return false
            // A reply is not taken out of the list here; only its parent's count drops, for
            // example from 4 to 3, and a missing parent returns false with no change.
            parent.replyCount = parent.replyCount - 1
            return true
        }

        // A top-level comment is removed by id, and false means no stored comment had that id.
        val index = comments.indexOfFirst { it.id == comment.id }
        if (index >= 0) comments.removeAt(index)
        return index >= 0
    }
}
