/*
 * Declares the commands the appeal screen's presenter sends to its view through Moxy's view state.
 * Loading, loading finished and the category list keep their latest call for a view that attaches
 * later, while sent, error code and failure are delivered only once.
 */
package com.oblelio.anixart.presentation.main.release.video.appeal

import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ReleaseVideoAppealView : MvpView {
    fun onLoading()
    fun onLoadingFinished()
    fun showCategories(categories: List<ReleaseVideoCategory>)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onAppealSent()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onAppealError(code: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
