package com.oblelio.anixart.presentation.main.profile.vote

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ProfileReleaseUnvotedView commands.
 */
class `ProfileReleaseUnvotedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileReleaseUnvotedView$$State`()
    }
}
