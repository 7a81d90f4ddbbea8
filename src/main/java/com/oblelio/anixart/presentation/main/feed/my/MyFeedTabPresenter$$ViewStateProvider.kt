/*
 * Gives Moxy a new MyFeedTabView$$State on each call, to record and replay MyFeedTabPresenter's
 * view commands.
 */
package com.oblelio.anixart.presentation.main.feed.my

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyFeedTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `MyFeedTabView$$State`()
}
