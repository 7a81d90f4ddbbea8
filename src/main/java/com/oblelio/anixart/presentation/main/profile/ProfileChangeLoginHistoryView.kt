/*
 * Calls that ProfileChangeLoginHistoryPresenter makes. Indicator calls are replayed to a
 * reattached view, and onFailed reaches a view once.
 */
package com.oblelio.anixart.presentation.main.profile

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileChangeLoginHistoryView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showRefresh()
    fun hideRefresh()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
