/*
 * Gives Moxy a new ChannelsView$$State instance to use as the view state for ChannelsPresenter.
 */
package com.oblelio.anixart.presentation.main.channels

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChannelsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `ChannelsView$$State`()
    }
}
