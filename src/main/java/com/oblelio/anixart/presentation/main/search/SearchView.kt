package com.oblelio.anixart.presentation.main.search

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Commands every search screen answers; SearchFragment implements them over its search bar, list
 * and error layout.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface SearchView : MvpView {
    fun showProgressView()
    fun hideProgressView()
    fun hideRefreshView()
    fun showFailedLayout()

    fun onLoaded()

    /**
     * Puts the query into the search field and runs it.
     */
    fun onSearch(query: String?)
}
