package com.oblelio.anixart.ui.controller.main.search.state

import com.oblelio.anixart.ui.controller.main.search.SearchUiController

abstract class SearchUiControllerState(
    val viewMode: Int,

    val action: String,
    val searches: ArrayList<String>,
    val selectedTab: String,
    val selectedInnerTab: String,
    val showAll: Boolean
) {
    abstract fun buildModels(controller: SearchUiController)
    abstract fun isEmpty(): Boolean
    /**
     * Paging is on unless a state overrides this; the feed state turns it off.
     */
    open fun canLoadMore(): Boolean = true
}
