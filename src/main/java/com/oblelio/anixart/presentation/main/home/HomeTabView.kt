/*
 * Declares the home tab's view calls: by default each is replaced by tag in the view state's
 * queue, while failure and click calls are marked one-shot, so they are delivered once and not
 * replayed.
 */
package com.oblelio.anixart.presentation.main.home

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface HomeTabView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showRefresh()
    fun hideRefresh()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onReleaseClick(id: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onBetaPrimaryClick()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onBetaSecondaryClick()
}
