package com.oblelio.anixart.presentation.main.release.video

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ReleaseVideosView commands.
 */
class `ReleaseVideosPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReleaseVideosView$$State`()
    }
}
