package com.oblelio.anixart.presentation.main.profile.vote

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ProfileSyvaVexView commands.
 */
class `ProfileSyvaVexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileSyvaVexView$$State`()
    }
}
