package com.oblelio.anixart.presentation.main.preference

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfilePreferenceView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun onPreferencesLoaded()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onStatusSaved()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
