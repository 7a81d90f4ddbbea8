package com.oblelio.anixart.presentation.main.notifications

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds NotificationsPreferenceView commands.
 */
class `NotificationsPreferencePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `NotificationsPreferenceView$$State`()
    }
}
