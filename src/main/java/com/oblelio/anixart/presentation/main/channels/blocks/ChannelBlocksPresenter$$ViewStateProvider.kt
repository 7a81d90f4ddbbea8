package com.oblelio.anixart.presentation.main.channels.blocks

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ChannelBlocksView commands.
 */
class `ChannelBlocksPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChannelBlocksView$$State`()
    }
}
