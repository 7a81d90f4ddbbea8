/*
 * Supplies the view-state object Moxy uses for ChannelPermissionsPresenter, returning a new
 * ChannelPermissionsView$$State on each request.
 */
package com.oblelio.anixart.presentation.main.channels.permissions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ChannelPermissionsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ChannelPermissionsView$$State`()
    }
}
