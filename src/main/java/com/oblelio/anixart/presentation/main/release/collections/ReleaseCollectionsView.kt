/*
 * Lists the view calls ReleaseCollectionsPresenter makes and, through Moxy annotations, how each
 * one is queued for replay.
 */
package com.oblelio.anixart.presentation.main.release.collections

import com.oblelio.anixart.database.entity.collection.Collection
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The collections that hold one release.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ReleaseCollectionsView : MvpView {
    /**
     * Progress and refresh use two tags, so each indicator keeps its own latest show or hide.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun showProgress()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "progress")
    fun hideProgress()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "refresh")
    fun showRefresh()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "refresh")
    fun hideRefresh()

    /**
     * These three take the interface's one-execution default.
     */
    fun onFailed()

    fun onCollection(collection: Collection)

    fun onRefresh()
}
