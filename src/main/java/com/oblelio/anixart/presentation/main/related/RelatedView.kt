/*
 * Screen contract for a franchise list: indicator calls whose latest state per method survives
 * re-attachment, plus one-shot release opening and failure.
 */
package com.oblelio.anixart.presentation.main.related

import com.oblelio.anixart.database.entity.release.Release
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface RelatedView : MvpView {
    fun showProgressView()
    fun hideProgressView()
    fun showRefreshView()
    fun hideRefreshView()

    /**
     * One-shot, so re-attaching never opens the release again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRelease(release: Release)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
