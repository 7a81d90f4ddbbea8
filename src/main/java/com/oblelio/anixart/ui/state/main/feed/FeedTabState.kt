/*
 * Holds one feed tab's state: paged articles, the channels shown with them, and flags for loading,
 * refreshing, more data, empty and error. It also acts as the article delegate's UiState,
 * answering the authorization, edit and report questions with fixed values and finding articles
 * and channels in its own lists. reset clears everything for a fresh load, appendArticles merges
 * each page, and applyMutation pushes a channel change into the channel list and into the channel
 * held by each article.
 */
package com.oblelio.anixart.ui.state.main.feed

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.presentation.main.common.ArticleDelegateContract.UiState
import com.oblelio.anixart.ui.state.BaseState
import com.oblelio.anixart.utils.events.mutation.ChannelMutation

abstract class FeedTabState : BaseState(), UiState {
    var page = 0
    var pageSize = 6
    var channel: Channel? = null
    var selectedChannel: Channel? = null
    val channels = arrayListOf<Channel>()
    val articles = arrayListOf<Article>()
    var isLoading = false
    var isRefreshing = false
    var hasMore = false
    var isEmpty = false
    var isError = false

    override val isAuthorized: Boolean get() = true

    override fun canEditArticle(): Boolean = false

    override fun canReportArticle(): Boolean = true

    override fun getArticle(id: Long): Article? {
        return articles.find { it.id == id }
    }

    fun reset() {
        page = 0
        channels.clear()
        articles.clear()
        isLoading = false
        isRefreshing = false
        hasMore = false
        isEmpty = false
        isError = false
    }

    // Replaces the articles when the flag is set, otherwise appends; the flag is cleared afterwards
    fun appendArticles(list: List<Article>) {
        // isRefreshing must be set before the page arrives: with 12 articles loaded and the flag
        // set, a 6-item page leaves 6 articles, while without it the list grows to 18.
        if (isRefreshing) {
            articles.clear()
        }
        articles.addAll(list)
        isRefreshing = false
    }

    // Looks in the channel list first, then in the channels of loaded articles
    override fun getChannel(channelId: Long): Channel? {
        return channels.firstOrNull { it.id == channelId }
            ?: articles.firstOrNull { it.channel.id == channelId }?.channel
    }

    // Applies the mutation to every matching channel; true if any of them changed
    fun applyMutation(
        channelId: Long,
        mutation: ChannelMutation
    ): Boolean {
        var handled = false
        channels.forEach { channel ->
            if (channel.id != channelId) return@forEach
            if (mutation.applyTo(channel)) handled = true
        }
        articles.forEach { article ->
            val channel = article.channel
            if (channel.id != channelId) return@forEach
            if (mutation.applyTo(channel)) handled = true
        }
        return handled
    }
}
