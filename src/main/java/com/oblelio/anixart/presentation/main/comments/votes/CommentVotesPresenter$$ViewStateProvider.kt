package com.oblelio.anixart.presentation.main.comments.votes

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds CommentVotesView commands.
 */
class `CommentVotesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CommentVotesView$$State`()
    }
}
