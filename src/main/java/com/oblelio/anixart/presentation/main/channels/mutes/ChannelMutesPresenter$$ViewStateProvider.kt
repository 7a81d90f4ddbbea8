/*
 * Hands Moxy a new ChannelMutesView$$State on every call, which becomes the view state of
 * ChannelMutesPresenter.
 */
package com.oblelio.anixart.presentation.main.channels.mutes

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ChannelMutesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChannelMutesView$$State`()
    }
}
