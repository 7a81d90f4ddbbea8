/*
 * Supplies Moxy with a new ReleaseSearchView$$State each time the view state for
 * ReleaseSearchPresenter is requested.
 */
package com.oblelio.anixart.presentation.main.search.release

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReleaseSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ReleaseSearchView$$State`()
}
