/*
 * Declares, method by method, how Moxy stores each call for views attached later. It is generic
 * over the comment type, so the release replies view reuses it unchanged.
 */
package com.oblelio.anixart.presentation.main.comments.replies

import com.oblelio.anixart.database.entity.comment.Comment
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The thread of replies under one comment. Indicators keep their latest state per tag; results
 * and navigation run once.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface CommentRepliesView<T : Comment<*>> : MvpView {
    /**
     * Show and hide share a tag, so the later call replaces the earlier one.
     * ReleaseCommentRepliesView$$State repeats these tags and strategies, and the two must agree.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "refreshing")
    fun showRefreshing()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "refreshing")
    fun hideRefreshing()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "sending")
    fun showSendingProgress()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "sending")
    fun hideSendingProgress()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "deleting")
    fun showDeletingProgress()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "deleting")
    fun hideDeletingProgress()

    /**
     * Only the latest parent comment is kept for replay, since no other method shares its tag.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "parent")
    fun showParentComment(parentComment: T)

    /**
     * Methods from here down have no annotation, so they take the interface's one-shot strategy.
     */
    fun onRepliesUpdated()

    fun onRepliesReload()

    fun onSortChanged()

    fun onCommentSent()

    fun onCommentNotAllowed()

    fun onCommentBlocked()

    fun onBanned()

    fun onVoteNotAllowed()

    fun onVoteBanned()

    fun onAuthRequired()

    fun onFailed()

    /**
     * Methods that take an argument pass it into the stored command, so a delayed delivery still
     * carries the same comment or id.
     */
    fun openComment(comment: T)

    fun showCommentMenu(comment: T)

    fun openProfile(userId: Long)

    fun openCommentable(commentableId: Long)

    fun replyTo(comment: T)

    fun onCommentDeleted()
}
