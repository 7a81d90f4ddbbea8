/*
 * Gives Moxy a new LatestFeedTabView$$State on each call, to record and replay
 * LatestFeedTabPresenter's view commands.
 */
package com.oblelio.anixart.presentation.main.feed.latest

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LatestFeedTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `LatestFeedTabView$$State`()
}
