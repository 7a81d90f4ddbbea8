/*
 * Supplies Moxy with the generated view-state object that this presenter's viewState commands go
 * through.
 */
package com.oblelio.anixart.presentation.main.profile.friends

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileFriendRequestsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileFriendRequestsView$$State`()
    }
}
