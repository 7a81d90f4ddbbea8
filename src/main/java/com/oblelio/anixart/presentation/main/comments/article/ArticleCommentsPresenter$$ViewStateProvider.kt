package com.oblelio.anixart.presentation.main.comments.article

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ArticleCommentsView commands.
 */
class `ArticleCommentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ArticleCommentsView$$State`()
    }
}
