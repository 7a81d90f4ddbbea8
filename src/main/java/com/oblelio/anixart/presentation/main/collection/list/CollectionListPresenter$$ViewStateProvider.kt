package com.oblelio.anixart.presentation.main.collection.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds CollectionListView commands.
 */
class `CollectionListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectionListView$$State`()
    }
}
