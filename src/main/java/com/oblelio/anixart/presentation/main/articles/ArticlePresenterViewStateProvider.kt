/*
 * Gives Moxy a new ArticleView$$State each time it asks for this presenter's view state.
 */
package com.oblelio.anixart.presentation.main.articles

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ArticlePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `ArticleView$$State`()
    }
}
