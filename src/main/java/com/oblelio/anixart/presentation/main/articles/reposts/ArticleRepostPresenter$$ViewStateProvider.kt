package com.oblelio.anixart.presentation.main.articles.reposts

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ArticleRepostView commands.
 */
class `ArticleRepostPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ArticleRepostView$$State`()
    }
}
