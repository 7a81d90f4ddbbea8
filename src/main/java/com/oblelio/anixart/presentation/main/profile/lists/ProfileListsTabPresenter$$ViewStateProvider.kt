package com.oblelio.anixart.presentation.main.profile.lists

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ProfileListsTabView commands.
 */
class `ProfileListsTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileListsTabView$$State`()
    }
}
