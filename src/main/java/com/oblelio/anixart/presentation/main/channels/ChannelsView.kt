/*
 * Declares the calls a presenter makes on the channels screen: limit and permission alerts,
 * progress and refresh toggles, navigation and failure.
 */
package com.oblelio.anixart.presentation.main.channels

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default strategy for these methods, though ChannelsView$$State gives alerts, navigation and
 * failure a one-execution strategy.
 */
@StateStrategyType(value = AddToEndSingleTagStrategy::class)
interface ChannelsView : MvpView {
    fun onFriendLimitReached()

    fun onTargetFriendLimitReached()

    fun onSubscribeLimitReached()

    fun onTargetFriendRequestsDisallowed()

    fun showProgressView()

    fun hideProgressView()

    fun hideRefreshView()

    fun showRefreshView()

    fun openProfile(profileId: Long)

    fun showNeedAuth()

    fun openChannel(channelId: Long)

    fun onFailed()
}
