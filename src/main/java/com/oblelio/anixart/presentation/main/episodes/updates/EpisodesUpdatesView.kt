/*
 * Screen contract for episode updates: progress and refresh indicator toggles plus a failure
 * signal, queued per tag for reattached views.
 */
package com.oblelio.anixart.presentation.main.episodes.updates

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface EpisodesUpdatesView : MvpView {
    fun showProgressView()
    fun hideProgressView()
    fun showRefreshView()
    fun hideRefreshView()
    fun onFailed()
}
