/*
 * Gives Moxy a new CollectionView$$State as the view state for CollectionPresenter.
 */
package com.oblelio.anixart.presentation.main.collection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CollectionPresenter$$ViewStateProvider` : ViewStateProvider()
{
    override fun getViewState(): MvpViewState<out MvpView> = `CollectionView$$State`()
}
