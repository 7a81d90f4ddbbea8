package com.oblelio.anixart.presentation.main.comments.collection.replies

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds CollectionCommentRepliesView commands.
 */
class `CollectionCommentRepliesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CollectionCommentRepliesView$$State`()
    }
}
