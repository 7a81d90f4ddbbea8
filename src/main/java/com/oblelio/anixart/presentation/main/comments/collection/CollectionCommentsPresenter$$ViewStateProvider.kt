package com.oblelio.anixart.presentation.main.comments.collection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds CollectionCommentsView commands.
 */
class `CollectionCommentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectionCommentsView$$State`()
    }
}
