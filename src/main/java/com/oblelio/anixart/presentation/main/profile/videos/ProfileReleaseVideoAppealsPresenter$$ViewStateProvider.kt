package com.oblelio.anixart.presentation.main.profile.videos

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ProfileReleaseVideoAppealsView commands.
 */
class `ProfileReleaseVideoAppealsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileReleaseVideoAppealsView$$State`()
    }
}
