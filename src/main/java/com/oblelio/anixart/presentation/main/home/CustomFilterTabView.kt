/*
 * Moxy commands for the custom filter tab. Loading and refresh indicators inherit
 * AddToEndSingleTagStrategy and replay to a view that attaches later. Errors, retry, release
 * clicks, important messages and the empty-tab button are one-execution events.
 */
package com.oblelio.anixart.presentation.main.home

import com.oblelio.anixart.database.entity.release.Release
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface CustomFilterTabView : MvpView {
    fun onShowLoading()
    fun hideLoading()
    fun onShowRefreshLoading()
    fun hideRefresh()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onShowError(message: String?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRetryClick()

    /**
     * CustomFilterTabPresenterListener sends this only for an id found among the loaded releases.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onReleaseClick(release: Release)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onImportantMessage(impMessageLink: String)

    /**
     * The empty tab's button: set up the tab's filter.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onEmptyButtonClick()
}
