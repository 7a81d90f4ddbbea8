/*
 * Defines what the profile collections presenter can ask of its screen; indicator calls default to
 * AddToEndSingleStrategy, so one of each survives for replay.
 */
package com.oblelio.anixart.presentation.main.collection.list

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CollectionProfileListView : MvpView {
    fun showProgressView()
    fun hideProgressView()
    fun showRefreshView()
    fun hideRefreshView()

    /**
     * One-shot events are removed once delivered.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCollection(collectionId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onHeaderClick()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
