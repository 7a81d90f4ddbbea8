/*
 * Hands Moxy a new ArticleMoreView$$State on every call, which becomes the view state of
 * ArticleMorePresenter.
 */
package com.oblelio.anixart.presentation.main.articles.more

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ArticleMorePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ArticleMoreView$$State`()
    }
}
