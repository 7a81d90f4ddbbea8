package com.oblelio.anixart.presentation.auth.signup.verify

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds VerifyView commands.
 */
class `VerifyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `VerifyView$$State`()
    }
}
