/*
 * Search state that also serves the article delegate contract, answering its lookups from the
 * single articles list and using the CHANNEL entry point.
 */
package com.oblelio.anixart.ui.state.main.search

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.request.articles.ArticleEventRequest
import com.oblelio.anixart.presentation.main.common.ArticleDelegateContract.UiState

class ArticleSearchState : SearchState(null), UiState {
    var channelId: Long = 0
    val showsChannelHeader: Boolean = true
    override val entryPoint: ArticleEventRequest.EntryPoint = ArticleEventRequest.EntryPoint.CHANNEL

    val articles: ArrayList<Article> = ArrayList()

    override fun getArticle(articleId: Long): Article? {
        return articles.firstOrNull { it.id == articleId }
    }

    /**
     * Returns the channel of the first loaded article posted to that channel, or null when no
     * article matches.
     */
    override fun getChannel(channelId: Long): Channel? {
        return articles.firstOrNull { it.channel.id == channelId }?.channel
    }

    override val isAuthorized: Boolean
        get() = true

    /**
     * Returns true, because showsChannelHeader is a constant true.
     */
    override fun canEditArticle(): Boolean = showsChannelHeader

    override fun canReportArticle(): Boolean = false

    /**
     * Clears articles after the shared search reset, then marks the state unloaded.
     */
    override fun reset() {
        super.reset()
        articles.clear()
        isLoaded = false
    }
}
