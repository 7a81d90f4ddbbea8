package com.oblelio.anixart.presentation.main.search.feed

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Lets Moxy create the generated FeedSearchView state for this presenter.
 */
class `FeedSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FeedSearchView$$State`()
}
