package com.oblelio.anixart.presentation.main.collection.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds CollectionProfileListView commands.
 */
class `CollectionProfileListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectionProfileListView$$State`()
    }
}
