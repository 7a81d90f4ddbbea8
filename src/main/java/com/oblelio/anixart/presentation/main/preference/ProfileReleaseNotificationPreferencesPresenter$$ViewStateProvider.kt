/*
 * Supplies Moxy with a new ProfileReleaseNotificationPreferencesView$$State whenever it asks for
 * this presenter's view state.
 */
package com.oblelio.anixart.presentation.main.preference

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileReleaseNotificationPreferencesPresenter$$ViewStateProvider` :
    ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileReleaseNotificationPreferencesView$$State`()
    }
}
