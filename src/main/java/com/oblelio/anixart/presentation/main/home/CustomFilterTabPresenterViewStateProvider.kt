package com.oblelio.anixart.presentation.main.home

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider".
class `CustomFilterTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new, empty view state.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return CustomFilterTabViewState()
    }
}
