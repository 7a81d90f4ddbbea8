package com.oblelio.anixart.presentation.main.search

import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.logic.main.search.SearchUiLogic

/**
 * Clicks on the rows every search list shares: the header, the empty placeholder and the footer.
 */
class SearchPresenterListener(val presenter: SearchPresenter<*, *>) : SearchUiController.Listener {

    override fun onClick() {}

    override fun onFilterClicked() {
        onGlobalSearchClick()
    }

    /**
     * From a bookmark list the same query runs again over the whole catalogue.
     */
    override fun onGlobalSearchClick() {
        presenter.uiLogic.selectedTab = SearchUiLogic.TAB_HOME
        presenter.uiLogic.innerTab = SearchUiLogic.INNER_TAB_NONE
        presenter.onQuery(presenter.uiLogic.lastQuery)
    }
}
