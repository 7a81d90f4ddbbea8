package com.oblelio.anixart.presentation.main.search.channel.subscriber

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy create the hand-written ChannelSubscriberSearchView state for this presenter.
 */
class `ChannelSubscriberSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ChannelSubscriberSearchViewState()
}
