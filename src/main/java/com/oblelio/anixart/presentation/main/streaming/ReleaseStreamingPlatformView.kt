/*
 * Calls the streaming platform screen receives run once by default, while showLoading and
 * hideLoading share the tag "loading", so only the newer of the two is kept for a later view.
 */
package com.oblelio.anixart.presentation.main.streaming

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReleaseStreamingPlatformView : MvpView {
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoading()

    fun onFailed()

    fun openUrl(url: String)

    fun onThirdPartyPlatformClick()
}
