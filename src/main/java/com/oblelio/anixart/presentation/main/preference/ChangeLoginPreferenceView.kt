/*
 * Declares the change login screen's commands. The indicators keep their latest state for replay,
 * while failures, messages and the change request run once.
 */
package com.oblelio.anixart.presentation.main.preference

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * This is the default for unannotated methods: a new call replaces the queued command of the same
 * class.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface ChangeLoginPreferenceView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showRefreshing()
    fun hideRefreshing()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onChange()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginChangedMessage()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginTakenError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLoginInvalidError()
}
