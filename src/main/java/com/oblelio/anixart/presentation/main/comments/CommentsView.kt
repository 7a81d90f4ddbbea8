/*
 * Declares the callbacks that a comments presenter calls through Moxy's view state. They cover
 * list states (loading, refreshing, empty, error, retry, no connection, content), changes to
 * single comments of type U, sending progress, the editor and block loading.
 */
package com.oblelio.anixart.presentation.main.comments

import com.oblelio.anixart.database.entity.comment.Comment

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under this strategy, each call is queued and replaces any earlier queued call with the same tag,
 * so a reattached view receives the latest call of each kind.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface CommentsView<U: Comment<*>>: MvpView {
    fun onCommentDeleted(comment: U)

    fun onCommentEdited(comment: U)

    fun hideProgress()

    fun onCommentVoted(comment: U)

    fun showEmptyState()

    fun showLoading()

    fun hideLoading()

    fun showError()

    fun showRefreshing()

    fun hideRefreshing()

    fun showRetry()

    fun clearComments()

    fun showContent()

    fun showNoConnection()

    fun showSendProgress()

    fun hideSendProgress()

    fun hideSending()

    fun hideComment(comment: Long)

    fun showBlockLoading()

    fun hideBlockLoading()

    fun showKeyboard()

    fun showEditor()

    fun hideEditor()

    fun onFailed()

    fun onCommentAdded(comment: U)

    fun showList()

    fun showEditorError()
}
