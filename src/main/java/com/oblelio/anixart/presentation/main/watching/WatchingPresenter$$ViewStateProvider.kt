/*
 * Gives WatchingPresenter a new WatchingView$$State, which queues and delivers its view calls.
 */
package com.oblelio.anixart.presentation.main.watching

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WatchingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `WatchingView$$State`()
    }
}
