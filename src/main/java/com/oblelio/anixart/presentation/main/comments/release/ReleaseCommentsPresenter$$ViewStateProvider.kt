package com.oblelio.anixart.presentation.main.comments.release

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ReleaseCommentsView commands.
 */
class `ReleaseCommentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReleaseCommentsView$$State`()
    }
}
