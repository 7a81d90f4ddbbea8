package com.oblelio.anixart.presentation.main.profile.comments

import com.oblelio.anixart.ui.controller.main.profile.comments.ProfileCommentsTabUiController

/**
 * Handed to the comments tab's rows so a click can reach the presenter that built them.
 */
class ProfileCommentsTabPresenterListener(val presenter: ProfileCommentsTabPresenter) : ProfileCommentsTabUiController.Listener {
    override fun onCommentClick(targetId: Long, commentId: Long, parentId: Long) {
        presenter.viewState.onComment(targetId, commentId, parentId)
    }

    override fun onUserClick(userId: Long) {
        presenter.viewState.onProfile(userId)
    }
}
