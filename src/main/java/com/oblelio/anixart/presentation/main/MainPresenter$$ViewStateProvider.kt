/*
 * Moxy calls this to get MainPresenter's view state; each call returns a new MainView$$State.
 */
package com.oblelio.anixart.presentation.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MainView$$State`()
    }
}
