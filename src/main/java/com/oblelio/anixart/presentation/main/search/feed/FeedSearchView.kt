/*
 * Extends SearchView with calls that pass ids of profiles, articles, channels and reposts, a
 * boolean for channels, embed details, and argument-free signals for auth, failure and limits.
 */
package com.oblelio.anixart.presentation.main.search.feed

import com.oblelio.anixart.presentation.main.search.SearchView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface FeedSearchView : SearchView {
    fun profile(profileId: Long)
    fun article(articleId: Long)
    fun articleComments(articleId: Long)
    fun channel(channelId: Long)
    fun channelsMore(moreEnabled: Boolean)
    fun repost(repostId: Long)
    /**
     * url and service are non-null, while embedValue may be null.
     */
    fun embed(url: String, service: String, embedValue: String?)

    fun showNeedAuth()
    fun onFailed()
    fun voteNegativeLimitReached()
    fun voteBanned()
    fun subscribeLimitReached()
    fun friendLimitReached()
    fun targetFriendLimitReached()
    fun targetFriendRequestsDisallowed()
}
