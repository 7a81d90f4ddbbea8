package com.oblelio.anixart.presentation.main.articles.reposts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ArticleRepostsView commands.
 */
class `ArticleRepostsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ArticleRepostsView$$State`()
    }
}
