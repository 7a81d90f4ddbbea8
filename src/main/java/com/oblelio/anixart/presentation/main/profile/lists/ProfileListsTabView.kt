/*
 * Lists what the profile lists tab shows; calls default to AddToEndSingleStrategy, so the latest
 * loading and refresh commands replay on reattach.
 */
package com.oblelio.anixart.presentation.main.profile.lists

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileListsTabView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showRefresh()
    fun hideRefresh()

    /**
     * Navigation runs once and is not replayed when the view comes back.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRelease(releaseId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
