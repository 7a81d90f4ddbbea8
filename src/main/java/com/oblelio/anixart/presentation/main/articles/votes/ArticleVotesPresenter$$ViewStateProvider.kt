/*
 * Gives Moxy a new ArticleVotesView$$State on each getViewState call, which becomes the viewState
 * used by ArticleVotesPresenter.
 */
package com.oblelio.anixart.presentation.main.articles.votes

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/** Supplies the view state for [ArticleVotesPresenter]. */
class `ArticleVotesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?> {
        return `ArticleVotesView$$State`()
    }
}
