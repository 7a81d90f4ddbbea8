/*
 * Calls that ProfileBlockListPresenter makes. The indicators default to AddToEndSingleStrategy and
 * are replayed on reattach, while onFailed, onError and openProfile reach a view once.
 */
package com.oblelio.anixart.presentation.main.profile

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileBlockListView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showRefreshing()
    fun hideRefreshing()

    /**
     * Sent only when a load errors while no rows are held.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onError()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openProfile(profileId: Long)
}
