package com.oblelio.anixart.presentation.auth.signup.vk

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds SignUpWithVkView commands.
 */
class `SignUpWithVkPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SignUpWithVkView$$State`()
    }
}
