/*
 * Moxy commands for the filter results screen: loading state can be replayed by default, while
 * failures and release clicks are one-time events.
 */
package com.oblelio.anixart.presentation.main.filtered

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface FilteredView : MvpView {
    fun showLoading()
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onReleaseClick(id: Long)
}
