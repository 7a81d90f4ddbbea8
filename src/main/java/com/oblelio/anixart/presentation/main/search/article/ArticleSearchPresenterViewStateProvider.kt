/*
 * Gives Moxy a new ArticleSearchViewState each time it asks for this presenter's view state.
 */
package com.oblelio.anixart.presentation.main.search.article

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ArticleSearchPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        ArticleSearchViewState()
}
