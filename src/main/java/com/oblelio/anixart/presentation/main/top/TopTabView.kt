/*
 * View calls for the top-list page: by the interface default each is kept under its own method
 * name until a later call of the same method replaces it, while onFailed and onReleaseClick run
 * once.
 */
package com.oblelio.anixart.presentation.main.top

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface TopTabView : MvpView {
    fun onShowLoadingView()
    fun onHideLoadingView()
    fun onShowRefreshView()
    fun onHideRefreshView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onReleaseClick(id: Long)
}
