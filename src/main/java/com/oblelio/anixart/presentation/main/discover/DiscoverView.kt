/*
 * Declares the discover screen's view calls. A method without its own annotation takes
 * AddToEndSingleTagStrategy from the interface, so the loading and loaded states replay to a
 * reattached view. Failure and navigation calls run once.
 */
package com.oblelio.anixart.presentation.main.discover

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface DiscoverView : MvpView {
    fun onLoading()
    fun onLoadingFinished()
    fun onRefreshFinished()
    fun onLoaded()

    /** A block besides recommendations (interesting, discussing, comments, collections) has its data. */
    fun onBlocksLoaded()

    /**
     * Overrides the interface default so a failure is shown only once.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onReleaseClick(id: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSuperMenuClick(itemId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCollectionClick(id: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onInterestingClick(type: Int, action: String)
}
