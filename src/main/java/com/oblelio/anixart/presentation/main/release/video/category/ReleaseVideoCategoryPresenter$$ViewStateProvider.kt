package com.oblelio.anixart.presentation.main.release.video.category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ReleaseVideoCategoryView commands.
 */
class `ReleaseVideoCategoryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReleaseVideoCategoryView$$State`()
    }
}
