package com.oblelio.anixart.presentation.main.bookmarks

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds BookmarksTabView commands.
 */
class `BookmarksTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `BookmarksTabView$$State`()
    }
}
