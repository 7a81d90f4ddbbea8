/*
 * Commands for one bookmarks tab. The four progress and refresh toggles use the interface's
 * AddToEndSingleStrategy, so the latest of each is replayed to a recreated view, while navigation
 * and failure are marked to run once.
 */
package com.oblelio.anixart.presentation.main.bookmarks

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BookmarksTabView : MvpView {
    fun showProgressView()
    fun hideProgressView()
    fun showRefreshView()
    fun hideRefreshView()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onRelease(releaseId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onCollection(collectionId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onSearch()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
