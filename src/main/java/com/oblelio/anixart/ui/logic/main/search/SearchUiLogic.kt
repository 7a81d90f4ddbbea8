package com.oblelio.anixart.ui.logic.main.search

import com.oblelio.anixart.database.entity.Search
import com.oblelio.anixart.ui.state.BaseState

abstract class SearchUiLogic(
    val query: String
) : BaseState() {
    // Set once the presenter's first view has attached; screen events before that are ignored.
    var isInitialized = false
    var page = 0
    var categoryId: Long? = null
    var statusId: Long? = null
    var offset = 0
    var loading = false
    var hasMore = false
    var selectedTab = TAB_HOME
    var innerTab = INNER_TAB_NONE
    var lastQuery = ""
    var action = ""
    val items = ArrayList<Search>()

    companion object {
        const val TAB_HOME = "TAB_HOME"

        const val INNER_TAB_NONE = "INNER_TAB_NONE"

        const val ACTION_RELEASES = "ACTION_RELEASES"
    }

    /**
     * Returns paging to the start: offset 0, not loading, hasMore false. query, lastQuery, page, tabs
     * and filters are kept.
     */
    open fun reset() {
        offset = 0
        action = ""
        items.clear()
        loading = false
        hasMore = false
    }
}
