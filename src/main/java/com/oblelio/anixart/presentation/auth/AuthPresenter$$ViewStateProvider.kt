/*
 * Gives Moxy a new AuthView$$State on each call, the view state behind AuthPresenter's viewState.
 */
package com.oblelio.anixart.presentation.auth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `AuthView$$State`()
    }
}
