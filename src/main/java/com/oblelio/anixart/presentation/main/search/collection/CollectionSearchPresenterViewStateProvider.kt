/*
 * Gives Moxy a new CollectionSearchView$$State object each time the presenter's view state is
 * requested.
 */
package com.oblelio.anixart.presentation.main.search.collection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectionSearchPresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectionSearchView$$State`()
    }
}
