/*
 * Declares the screen callbacks that ChannelMutesPresenter drives: progress and refresh for page
 * loads, loading for unmute, navigation to a profile or channel, and failure.
 */
package com.oblelio.anixart.presentation.main.channels.mutes

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ChannelMutesView : MvpView {
    fun showProgressView()

    fun hideProgressView()

    fun hideRefreshView()

    fun showRefreshView()

    fun showProfile(profileId: Long)

    fun showLoadingView()

    fun hideLoadingView()

    fun showChannel(channelId: Long)

    fun onFailed()
}
