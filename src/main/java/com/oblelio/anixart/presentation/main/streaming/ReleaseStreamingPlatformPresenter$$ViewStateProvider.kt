/*
 * Moxy calls getViewState to obtain a new ReleaseStreamingPlatformView$$State for this presenter's
 * view.
 */
package com.oblelio.anixart.presentation.main.streaming

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReleaseStreamingPlatformPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReleaseStreamingPlatformView$$State`()
    }
}
