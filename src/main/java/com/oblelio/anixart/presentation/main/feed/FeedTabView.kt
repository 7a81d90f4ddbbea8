/*
 * Declares the commands a feed tab presenter can send to its view: indicators, navigation targets,
 * posting flows and refusal signals. The interface-level strategy applies to every method without
 * its own annotation, and a method-level annotation overrides it.
 */
package com.oblelio.anixart.presentation.main.feed

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Progress, refresh, loading and need-auth calls are appended and kept, so a reattached view
 * replays them in order; navigation and error signals reach a view once.
 */
@StateStrategyType(AddToEndStrategy::class)
interface FeedTabView : MvpView {
    /**
     * AddToEndStrategy never drops earlier entries, so every show and hide pair stays queued and
     * replays in sequence, ending on the last state sent.
     */
    fun showProgressView()
    fun hideProgressView()
    fun showRefreshView()
    fun hideRefreshView()
    fun showLoadingView()
    fun hideLoadingView()
    fun showNeedAuth()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showAll()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun profile(profileId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun filterChannel()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun createBlog()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun blogCreated()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun channel(channelId: Long)

    /**
     * channelAvatar is nullable, so the view has to cope with a channel that has no avatar.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun createArticle(channelId: Long, channelTitle: String, channelAvatar: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun article(articleId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun articleComments(articleId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun repost(articleId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun tag(tag: String)

    /**
     * embedValue may be null, while url and service are non-null and always passed.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun embed(url: String, service: String, embedValue: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun resetEndlessScrollState()

    /**
     * These limit and ban signals carry no data, so the view picks what to display from the method
     * alone.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun friendLimitReached()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun targetFriendLimitReached()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun targetFriendRequestsDisallowed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun subscribeLimitReached()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun voteBanned()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun levelTooLow()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun voteNegativeLimitReached()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun blogCreationBanned()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
