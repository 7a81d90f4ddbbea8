/*
 * Commands of the schedule screen. Loading toggles default to AddToEndSingleTagStrategy and are
 * replayed by tag, while failure and opening a release are delivered only once.
 */
package com.oblelio.anixart.presentation.main.schedule

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ScheduleView : MvpView {
    fun showLoading()
    fun hideLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRelease(targetId: Long)
}
