package com.oblelio.anixart.presentation.main.discover

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this by the presenter's name and records the view calls in the view state.
 */
class `DiscoverPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DiscoverView$$State`()
}
