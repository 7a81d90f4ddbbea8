/*
 * Watching screen calls, where those without their own annotation run once. The progress pair and
 * the refresh pair each share a tag, so only the newest call of each pair is kept for a view that
 * attaches later.
 */
package com.oblelio.anixart.presentation.main.watching

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface WatchingView : MvpView {
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun showProgressView()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun hideProgressView()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "refresh")
    fun showRefreshView()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "refresh")
    fun hideRefreshView()

    fun onFailed()

    fun openRelease(id: Long)
}
