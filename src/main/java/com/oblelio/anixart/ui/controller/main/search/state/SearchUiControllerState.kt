package com.oblelio.anixart.ui.controller.main.search.state

import com.oblelio.anixart.database.entity.Search
import com.oblelio.anixart.ui.controller.main.search.SearchUiController

abstract class SearchUiControllerState(
    val viewMode: Int,

    val action: String,
    val searches: ArrayList<Search>,
    val selectedTab: String,
    val selectedInnerTab: String,
    val showAll: Boolean
) {
    abstract fun addModels(controller: SearchUiController)
    abstract fun isEmptyState(): Boolean
    /**
     * Paging is on unless a state overrides this; the feed state turns it off.
     */
    open fun canLoadMore(): Boolean = true

    // A full last page means more may follow, so the list ends with a loading row.
    val isLoading: Boolean
        get() = showAll

    // Saved searches are listed unless a state turns this off.
    open fun isHistoryMode(): Boolean = true
}
