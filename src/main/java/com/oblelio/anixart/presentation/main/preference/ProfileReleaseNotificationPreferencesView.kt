/*
 * Contract for the release-notification preferences screen. Indicator calls default to
 * AddToEndSingleStrategy and are replayed to a view that reattaches, while showReleaseTypes and
 * onFailed reach a view once.
 */
package com.oblelio.anixart.presentation.main.preference

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileReleaseNotificationPreferencesView : MvpView {
    fun showLoadingView()
    fun hideLoadingView()
    fun hideRefreshView()
    fun showReleaseTypeLoading()
    fun hideReleaseTypeLoading()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showReleaseTypes(releaseId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
