/*
 * Declares the screen contract a collection list presenter drives through Moxy; the four indicator
 * calls inherit AddToEndSingleStrategy, so only the latest of each is kept for a reattached view.
 */
package com.oblelio.anixart.presentation.main.collection.list

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface CollectionListView : MvpView {
    fun showProgressView()
    fun hideProgressView()
    fun showRefreshView()
    fun hideRefreshView()

    /**
     * These events run once and are dropped after delivery, so a later view never sees them again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCollection(collectionId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onHeaderFirstButtonClick()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onHeaderSecondButtonClick()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onAuthRequired()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
