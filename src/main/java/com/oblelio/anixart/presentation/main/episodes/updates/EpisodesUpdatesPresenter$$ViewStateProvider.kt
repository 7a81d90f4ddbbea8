/*
 * Gives Moxy a new EpisodesUpdatesView$$State, which queues view commands for the episode-updates
 * presenter.
 */
package com.oblelio.anixart.presentation.main.episodes.updates

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EpisodesUpdatesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `EpisodesUpdatesView$$State`()
    }
}
