/*
 * Gives SwiftPlayerPresenter a new SwiftPlayerView$$State to queue and deliver its playEpisode
 * calls.
 */
package com.oblelio.anixart.presentation.player

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SwiftPlayerPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SwiftPlayerView$$State`()
    }
}
