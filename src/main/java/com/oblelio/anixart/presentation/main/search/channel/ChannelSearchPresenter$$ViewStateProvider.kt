/*
 * Gives Moxy a new ChannelSearchView$$State each time a view state is requested for this
 * presenter.
 */
package com.oblelio.anixart.presentation.main.search.channel

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChannelSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ChannelSearchView$$State`()
}
