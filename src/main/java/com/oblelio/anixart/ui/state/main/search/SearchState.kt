/*
 * Base for search screens, holding the query and the shared paging, tab, sort and history fields.
 */
package com.oblelio.anixart.ui.state.main.search

import com.oblelio.anixart.ui.state.BaseState

abstract class SearchState(
    val query: String?,
) : BaseState() {
    var page: Int = 0
    var tab: String = "TAB_HOME"
    var innerTab: String = "INNER_TAB_NONE"
    var lastId: Long? = null
    var lastVisitedId: Long? = null
    var sortOrder: String = ""
    var sortType: Int = 0
    var filter: String = ""
    val history: ArrayList<Any> = ArrayList()
    var loading: Boolean = false
    var endReached: Boolean = false

    /**
     * Restores sort type, filter, history and the two flags. Page, tabs, sortOrder and the ids
     * keep their values, and subclasses clear their own lists after calling this.
     */
    open fun reset() {
        sortType = 0
        filter = ""
        history.clear()
        loading = false
        endReached = false
    }
}
