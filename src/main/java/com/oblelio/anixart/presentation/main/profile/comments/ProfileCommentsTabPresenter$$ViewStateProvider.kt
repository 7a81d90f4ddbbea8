package com.oblelio.anixart.presentation.main.profile.comments

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ProfileCommentsTabView commands.
 */
class `ProfileCommentsTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileCommentsTabView$$State`()
    }
}
