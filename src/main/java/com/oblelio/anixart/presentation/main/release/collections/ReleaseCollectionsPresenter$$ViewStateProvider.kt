package com.oblelio.anixart.presentation.main.release.collections

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ReleaseCollectionsView commands.
 */
class `ReleaseCollectionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReleaseCollectionsView$$State`()
    }
}
