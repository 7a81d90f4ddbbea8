/*
 * Declares the preference screen's view calls; all are kept for replay by default except onFailed,
 * which is delivered once.
 */
package com.oblelio.anixart.presentation.main.notifications

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NotificationsPreferenceView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun onPreferencesLoaded()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
