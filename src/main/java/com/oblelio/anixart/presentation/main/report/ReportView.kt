/*
 * Commands the report presenter sends to its screen. Showing and hiding the loading state keep
 * their latest call for a reattached view. Success, the three rejection kinds and general failure
 * are each delivered only once.
 */
package com.oblelio.anixart.presentation.main.report

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ReportView : MvpView {
    fun onShowLoading()
    fun onHideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSuccess()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onInvalidMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onReasonNotFound()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onEntityNotFound()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
