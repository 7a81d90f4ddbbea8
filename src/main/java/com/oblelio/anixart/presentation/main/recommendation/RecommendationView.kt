/*
 * Screen contract for recommendations: progress and refresh indicators whose latest state per
 * method is replayed, plus a one-shot failure and opening a release by id.
 */
package com.oblelio.anixart.presentation.main.recommendation

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface RecommendationView : MvpView {
    fun showProgress()
    fun hideProgress()
    fun showRefresh()
    fun hideRefresh()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRelease(id: Long)
}
