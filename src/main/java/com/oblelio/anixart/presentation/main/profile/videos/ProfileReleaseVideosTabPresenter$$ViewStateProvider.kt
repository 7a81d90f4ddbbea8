package com.oblelio.anixart.presentation.main.profile.videos

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ProfileReleaseVideosView commands.
 */
class `ProfileReleaseVideosTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileReleaseVideosView$$State`()
    }
}
