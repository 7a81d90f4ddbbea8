package com.oblelio.anixart.presentation.main.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ProfileChangeLoginHistoryView commands.
 */
class `ProfileChangeLoginHistoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileChangeLoginHistoryView$$State`()
    }
}
