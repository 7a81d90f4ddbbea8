package com.oblelio.anixart.presentation.main.articles.suggestions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ArticleSuggestionsView commands.
 */
class `ArticleSuggestionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ArticleSuggestionsView$$State`()
    }
}
