package com.oblelio.anixart.presentation.main.comments.release.replies

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to create the view state that holds ReleaseCommentRepliesView commands.
 */
class `ReleaseCommentRepliesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ReleaseCommentRepliesView$$State`()
    }
}
