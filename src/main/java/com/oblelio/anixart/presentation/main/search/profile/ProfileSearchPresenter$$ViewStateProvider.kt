/*
 * Hands Moxy a new ProfileSearchViewState on each getViewState call, which records and replays the
 * presenter's view commands.
 */
package com.oblelio.anixart.presentation.main.search.profile

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return ProfileSearchViewState()
    }
}
