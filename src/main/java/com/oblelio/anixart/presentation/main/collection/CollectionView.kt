/*
 * Declares what a collection screen can be told, and with which Moxy strategy each call is kept
 * for views that attach later.
 */
package com.oblelio.anixart.presentation.main.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Indicators and the shown collection keep their latest state; results and navigation run once.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface CollectionView : MvpView {
    /**
     * All seven "progress" methods share one slot: the three show calls, hideCallback,
     * hideProgressView, hideRefreshView and onLoadingFinished replace each other, and only the
     * last one called is replayed.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun showRefresh()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun showDeleting()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun hideCallback()

    /**
     * The "collection" slot holds one of showCollection, showPrivate or showHidden, whichever was
     * called last.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "collection")
    fun showCollection(collection: Collection)

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "collection")
    fun showPrivate()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "collection")
    fun showHidden()

    /**
     * Methods without their own annotation take the interface's OneExecutionStateStrategy.
     */
    fun onFailed()

    fun onDeleted()

    fun onDeleteFailed()

    fun showRelease(release: Release)

    fun onCreateShortcut()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun hideProgressView()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun hideRefreshView()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun onLoadingFinished()

    fun onReport()

    fun onShare()

    fun onAuthRequired()

    fun onReleaseCountClick()

    fun onHeaderFirstButtonClick()

    fun onHeaderLastButtonClick()
}
