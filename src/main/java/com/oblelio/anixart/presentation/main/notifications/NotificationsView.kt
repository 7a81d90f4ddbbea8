/*
 * Declares the commands a presenter sends to the notifications screen through Moxy's view state.
 * Methods without their own annotation use the interface's tag strategy, so their latest call is
 * kept and replayed to a view that attaches later. The annotated failure, dialog and navigation
 * commands stay queued only until a view has run them.
 */
package com.oblelio.anixart.presentation.main.notifications

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The tag defaults to the method name, so showLoading and hideLoading keep separate entries and
 * replay in the order they were last called.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface NotificationsView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun showRefreshing()
    fun hideRefreshing()
    fun onNotificationsLoaded()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onTypeChanged()

    /**
     * A long press on a notification: offers to delete it.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onNotificationClicked(id: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openRelease(releaseId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openProfile(profileId: Long)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openArticle(articleId: Long)

    /**
     * openReply, openComment and openArticleComment take the same three arguments, and replyId may
     * be null in each.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openReply(targetId: Long, commentId: Long, replyId: Long?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openComment(targetId: Long, commentId: Long, replyId: Long?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openArticleComment(targetId: Long, commentId: Long, replyId: Long?)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openNotificationSettings()
}
