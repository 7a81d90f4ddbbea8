package com.oblelio.anixart.presentation.main.related

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds RelatedView commands.
 */
class `RelatedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `RelatedView$$State`()
    }
}
