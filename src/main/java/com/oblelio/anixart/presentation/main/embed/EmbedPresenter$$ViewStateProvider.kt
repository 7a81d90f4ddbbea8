/*
 * Gives Moxy a fresh EmbedView$$State for the embed presenter's view state.
 */
package com.oblelio.anixart.presentation.main.embed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EmbedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EmbedView$$State`()
    }
}
