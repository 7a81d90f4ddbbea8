package com.oblelio.anixart.presentation.main.comments.article.replies

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ArticleCommentRepliesView commands.
 */
class `ArticleCommentRepliesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ArticleCommentRepliesView$$State`()
    }
}
