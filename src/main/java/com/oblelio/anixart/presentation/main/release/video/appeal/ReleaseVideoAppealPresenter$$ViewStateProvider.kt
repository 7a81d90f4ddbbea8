package com.oblelio.anixart.presentation.main.release.video.appeal

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ReleaseVideoAppealView commands.
 */
class `ReleaseVideoAppealPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReleaseVideoAppealView$$State`()
    }
}
