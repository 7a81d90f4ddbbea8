package com.oblelio.anixart.presentation.main.profile.friends

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ProfileFriendsView commands.
 */
class `ProfileFriendsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileFriendsView$$State`()
    }
}
