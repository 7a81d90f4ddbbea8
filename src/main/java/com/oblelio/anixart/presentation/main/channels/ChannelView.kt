/*
 * Declares the calls a channel presenter makes on its screen: loading and refresh indicators,
 * channel and subscription updates, navigation to profiles, articles, comments, reposts, embeds
 * and suggestions, limit and ban notices, and endless-scroll reset.
 */
package com.oblelio.anixart.presentation.main.channels

import com.oblelio.anixart.database.entity.channel.Channel
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This sets AddToEndSingleTagStrategy as the interface-wide default, but the state class picks a
 * strategy for each command itself, so a per-method change belongs there as well.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ChannelView : MvpView {
    fun showProgressView()
    fun hideProgressView()
    fun showRefreshView()
    fun hideRefreshView()
    fun showTag(tag: String)
    fun showInvalidArticle()
    fun onFailed()
    fun toggleSubscription(channel: Channel)
    fun showNeedAuth()
    fun createArticle(channelId: Long, channelTitle: String, channelAvatar: String?, isSuggestion: Boolean)
    fun showProfile(userId: Long)
    fun showArticle(articleId: Long)
    fun openChannel(channelId: Long)
    fun showChannelLoaded(channel: Channel)
    fun showRepost(articleId: Long)
    fun showEmbed(url: String, service: String, videoId: String?)
    fun showArticleComments(articleId: Long)
    fun showSuggestions(query: Long)
    fun showSubscribeLimitReached()
    fun showVoteNegativeLimitReached()
    fun showVoteBanned()
    fun resetEndlessScrollState()
}
