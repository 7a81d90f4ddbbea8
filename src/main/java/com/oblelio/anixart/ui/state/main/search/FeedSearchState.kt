/*
 * Search state for a feed that mixes channels, subscriptions and articles. It serves the article
 * delegate contract with the SEARCH entry point, and lookups read the typed lists. reset empties
 * all four lists.
 */
package com.oblelio.anixart.ui.state.main.search

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.request.articles.ArticleEventRequest
import com.oblelio.anixart.presentation.main.common.ArticleDelegateContract.UiState

class FeedSearchState : SearchState(null), UiState {

    var channelId: Long = 0
    var lastChannelId: Long = 0
    var lastSubscriptionId: Long = 0
    val showsChannelHeader: Boolean = true
    override val entryPoint: ArticleEventRequest.EntryPoint = ArticleEventRequest.EntryPoint.SEARCH

    val feedItems: ArrayList<Any> = ArrayList()
    val channels: ArrayList<Channel> = ArrayList()
    val subscriptions: ArrayList<Channel> = ArrayList()
    val articles: ArrayList<Article> = ArrayList()

    override fun getArticle(articleId: Long): Article? {
        return articles.firstOrNull { it.id == articleId }
    }

    /**
     * Tries channels first, then subscriptions, then the channel of any loaded article, and
     * returns the first match or null. For example, an id present only in subscriptions is found
     * on the second step.
     */
    override fun getChannel(channelId: Long): Channel? {
        return channels.firstOrNull { it.id == channelId }
            ?: subscriptions.firstOrNull { it.id == channelId }
            ?: articles.firstOrNull { it.channel.id == channelId }?.channel
    }

    override val isAuthorized: Boolean
        get() = true

    /**
     * Editing is never offered here, while reporting follows showsChannelHeader, which is a
     * constant true.
     */
    override fun canEditArticle(): Boolean = false

    override fun canReportArticle(): Boolean = showsChannelHeader

    override fun reset() {
        super.reset()
        feedItems.clear()
        channels.clear()
        subscriptions.clear()
        articles.clear()
        isLoaded = false
    }

}
