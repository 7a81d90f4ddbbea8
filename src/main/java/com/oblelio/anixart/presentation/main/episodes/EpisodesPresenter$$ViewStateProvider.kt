/*
 * Gives Moxy a fresh EpisodesView$$State for the episodes presenter's view state.
 */
package com.oblelio.anixart.presentation.main.episodes

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EpisodesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EpisodesView$$State`()
    }
}
