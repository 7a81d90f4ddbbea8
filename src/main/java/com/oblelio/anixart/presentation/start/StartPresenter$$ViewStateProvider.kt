/*
 * Tells Moxy to back StartPresenter's view with a StartView$$State command store.
 */
package com.oblelio.anixart.presentation.start

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StartPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `StartView$$State`()
    }
}
