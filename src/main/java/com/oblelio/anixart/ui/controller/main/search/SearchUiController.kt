/*
 * Turns a search screen's state object into the list of rows shown on screen. Each call to
 * buildModels reads the state and chooses one of two layouts. One is a single full-width empty
 * placeholder. The other is an optional header, then the saved searches, then the rows the state
 * itself adds, then either a footer or a loading row. The state decides what counts as history
 * mode and as empty, so one controller serves every search kind below.
 */
package com.oblelio.anixart.ui.controller.main.search

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.search.state.SearchUiControllerState
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.DescModel
import com.oblelio.anixart.ui.model.main.DescModel_
import com.oblelio.anixart.ui.model.main.bookmarks.FooterBookmarksModel_
import com.oblelio.anixart.ui.model.main.search.EmptyModel_
import com.oblelio.anixart.ui.model.main.search.SearchModel_

class SearchUiController : Typed2EpoxyController<SearchUiControllerState, SearchUiController.Listener>() {

    /**
     * Epoxy shows models in the order they are added, so the order of the blocks below is also the
     * order on screen.
     */
    override fun buildModels(data: SearchUiControllerState, listener: Listener) {
        val tab = data.selectedTab
        val innerTab = data.selectedInnerTab

        // Continues past the placeholder when the state is not empty, or when history mode is
        // showing saved searches; for example, history mode with action "ACTION_SEARCHES"
        // continues even with no results.
        val condition = (data.isHistoryMode() && data.action == "ACTION_SEARCHES") || !data.isEmptyState()

        // Neither search history nor results to show
        if (!condition) {
            val emptyModel = EmptyModel_()
            emptyModel.id("empty")
                .tab(tab)
                .innerTab(innerTab)
                .listener(listener)
                .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
            add(emptyModel)
            return
        }

        if (data.isHistoryMode()) {
            // History mode: header, then the saved searches while there are no results
            val historyTextRes = when {
                data.action == "ACTION_SEARCHES" && data.searches.isNotEmpty() -> R.string.history_of_search
                !data.isEmptyState() -> R.string.result_of_search
                else -> null
            }
            if (historyTextRes != null) {
                val descModel = DescModel_()
                descModel.id("desc")
                    .textRes(historyTextRes)
                    .listener(listener)
                    .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                add(descModel)
            }
            // Saved searches are listed only while there are no results, so they are never mixed
            // with result rows.
            if (data.isEmptyState()) {
                data.searches.forEach { search ->
                    val searchModel = SearchModel_()
                    searchModel
                        .id(search.id)
                        .query(search.query)
                        .listener(listener)
                        .spanSizeOverride { totalSpanCount, _, _ -> totalSpanCount }
                    add(searchModel)
                }
            }
        }

        // Subclass-specific models
        data.addModels(this)

        val isLoading = data.isLoading
        val isEmpty = data.isEmptyState()

        // The footer and the loading row are alternatives: loading shows only the spinner, and an
        // empty finished search shows neither.
        if (!isLoading && !isEmpty) {
            val footerModel = FooterBookmarksModel_()
            footerModel
                .id("footerBookmarks")
                .tab(tab)
                .innerTab(innerTab)
                .listener(listener)
            add(footerModel)
        }

        if (isLoading) {
            val loadingModel = LoadingModel_()
            loadingModel.id("loading")
            add(loadingModel)
        }
    }

    /**
     * Reads the adapter, so it reflects the models from the last completed build, not the state
     * passed most recently.
     */
    val isEmpty: Boolean
        get() = adapter.itemCount == 0

    interface Listener : DescModel.Listener {
        fun onFilterClicked()
        fun onGlobalSearchClick()
    }
}
