package com.oblelio.anixart.presentation.main.filtered

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this by the presenter's name and records the view calls in the view state.
 */
class `FilteredPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FilteredView$$State`()
}
