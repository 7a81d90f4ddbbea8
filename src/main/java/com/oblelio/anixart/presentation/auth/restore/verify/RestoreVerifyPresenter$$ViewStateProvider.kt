package com.oblelio.anixart.presentation.auth.restore.verify

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds RestoreVerifyView commands.
 */
class `RestoreVerifyPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RestoreVerifyView$$State`()
    }
}
