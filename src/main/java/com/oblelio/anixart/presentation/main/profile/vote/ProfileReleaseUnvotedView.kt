/*
 * The view contract for a list of unvoted releases: loading and refresh indicators, plus two
 * one-shot events.
 */
package com.oblelio.anixart.presentation.main.profile.vote

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileReleaseUnvotedView : MvpView {
    fun showProgressView()
    fun hideProgressView()
    fun showRefreshView()
    fun hideRefreshView()

    /**
     * One-shot: delivered once and not replayed when the view attaches again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRelease(releaseId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
