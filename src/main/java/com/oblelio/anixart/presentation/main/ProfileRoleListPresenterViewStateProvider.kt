package com.oblelio.anixart.presentation.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by the presenter's name plus "$$ViewStateProvider"
class `ProfileRoleListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new ProfileRoleListViewState on every call.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ProfileRoleListViewState()
}
