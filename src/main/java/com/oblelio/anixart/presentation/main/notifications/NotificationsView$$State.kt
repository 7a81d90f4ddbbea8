/*
 * Implements NotificationsView as a Moxy view state: each method builds a command with its
 * arguments and lets its strategy change the queue. It returns early when no view is attached, and
 * otherwise calls every attached view and then afterApply. The five loading, refreshing and loaded
 * calls are replaced by tag; failure, type change and all navigation calls are one-shot. A view
 * that attaches late therefore sees the last state of each indicator and of the list. It also
 * receives every navigation request made while it was away, each once.
 */
package com.oblelio.anixart.presentation.main.notifications

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command before it is delivered, so a view that attaches later
 * receives the commands its strategy still holds.
 */
class `NotificationsView$$State` : MvpViewState<NotificationsView>(), NotificationsView {
    /**
     * Example: showLoading then hideLoading with no view leaves both commands; a later showLoading
     * drops the first, so the queue becomes hideLoading, showLoading and the new view ends up
     * loading.
     */
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // Skipping afterApply here keeps one-shot commands for the next view; for the tag strategy
        // afterApply does nothing anyway.
        if (hasNotView()) return
        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand() :
        ViewCommand<NotificationsView>("showLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.showLoading()
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() :
        ViewCommand<NotificationsView>("hideLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.hideLoading()
    }

    override fun showRefreshing() {
        val command = ShowRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showRefreshing()
        viewCommands.afterApply(command)
    }

    /**
     * Its tag differs from showLoading's, so the queue can hold a loading and a refreshing command
     * at the same time.
     */
    inner class ShowRefreshingCommand() :
        ViewCommand<NotificationsView>("showRefreshing", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.showRefreshing()
    }

    override fun hideRefreshing() {
        val command = HideRefreshingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideRefreshing()
        viewCommands.afterApply(command)
    }

    inner class HideRefreshingCommand() :
        ViewCommand<NotificationsView>("hideRefreshing", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.hideRefreshing()
    }

    /**
     * Tag-replaced, so repeated loads leave a single entry and a late view is told once that the
     * list is ready.
     */
    override fun onNotificationsLoaded() {
        val command = OnNotificationsLoadedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onNotificationsLoaded()
        viewCommands.afterApply(command)
    }

    inner class OnNotificationsLoadedCommand() :
        ViewCommand<NotificationsView>("onNotificationsLoaded", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.onNotificationsLoaded()
    }

    /**
     * Two failures with no view attached both stay queued and replay one after the other.
     */
    override fun onFailed() {
        val command = OnFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFailed()
        viewCommands.afterApply(command)
    }

    inner class OnFailedCommand() :
        ViewCommand<NotificationsView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.onFailed()
    }

    /**
     * One-shot: a type change made while no view is attached is delivered once when one attaches,
     * after any commands queued before it.
     */
    override fun onTypeChanged() {
        val command = OnTypeChangedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onTypeChanged()
        viewCommands.afterApply(command)
    }

    inner class OnTypeChangedCommand() :
        ViewCommand<NotificationsView>("onTypeChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.onTypeChanged()
    }

    /**
     * Each click adds its own command; two clicks on different ids with no view replay as two
     * calls, in click order.
     */
    override fun onNotificationClicked(id: Long) {
        val command = OnNotificationClickedCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onNotificationClicked(id)
        viewCommands.afterApply(command)
    }

    inner class OnNotificationClickedCommand(val id: Long) :
        ViewCommand<NotificationsView>("onNotificationClicked", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.onNotificationClicked(id)
    }

    /**
     * The listener passes the id of the release inside a notification here, not the notification's
     * own id.
     */
    override fun openRelease(releaseId: Long) {
        val command = OpenReleaseCommand(releaseId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openRelease(releaseId)
        viewCommands.afterApply(command)
    }

    inner class OpenReleaseCommand(val releaseId: Long) :
        ViewCommand<NotificationsView>("openRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.openRelease(releaseId)
    }

    /**
     * Receives the profile id taken from a friend notification, not the notification id.
     */
    override fun openProfile(profileId: Long) {
        val command = OpenProfileCommand(profileId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openProfile(profileId)
        viewCommands.afterApply(command)
    }

    inner class OpenProfileCommand(val profileId: Long) :
        ViewCommand<NotificationsView>("openProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.openProfile(profileId)
    }

    /**
     * Like the other open calls, it stays queued while no view is attached and is removed after
     * one delivery.
     */
    override fun openArticle(articleId: Long) {
        val command = OpenArticleCommand(articleId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openArticle(articleId)
        viewCommands.afterApply(command)
    }

    inner class OpenArticleCommand(val articleId: Long) :
        ViewCommand<NotificationsView>("openArticle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.openArticle(articleId)
    }

    /**
     * replyId may be null; the command keeps all three values so a replay passes the same
     * arguments.
     */
    override fun openReply(targetId: Long, commentId: Long, replyId: Long?) {
        val command = OpenReplyCommand(targetId, commentId, replyId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openReply(targetId, commentId, replyId)
        viewCommands.afterApply(command)
    }

    inner class OpenReplyCommand(val targetId: Long, val commentId: Long, val replyId: Long?) :
        ViewCommand<NotificationsView>("openReply", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.openReply(targetId, commentId, replyId)
    }

    /**
     * Same arguments as openReply, but with its own tag and command class, so each call reaches
     * its own view method.
     */
    override fun openComment(targetId: Long, commentId: Long, replyId: Long?) {
        val command = OpenCommentCommand(targetId, commentId, replyId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openComment(targetId, commentId, replyId)
        viewCommands.afterApply(command)
    }

    inner class OpenCommentCommand(val targetId: Long, val commentId: Long, val replyId: Long?) :
        ViewCommand<NotificationsView>("openComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.openComment(targetId, commentId, replyId)
    }

    override fun openArticleComment(targetId: Long, commentId: Long, replyId: Long?) {
        val command = OpenArticleCommentCommand(targetId, commentId, replyId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openArticleComment(targetId, commentId, replyId)
        viewCommands.afterApply(command)
    }

    inner class OpenArticleCommentCommand(val targetId: Long, val commentId: Long, val replyId: Long?) :
        ViewCommand<NotificationsView>("openArticleComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.openArticleComment(targetId, commentId, replyId)
    }

    /**
     * Takes no arguments, yet every call still queues a separate one-shot command, so two taps
     * with no view replay twice.
     */
    override fun openNotificationSettings() {
        val command = OpenNotificationSettingsCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openNotificationSettings()
        viewCommands.afterApply(command)
    }

    inner class OpenNotificationSettingsCommand() :
        ViewCommand<NotificationsView>("openNotificationSettings", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsView) = view.openNotificationSettings()
    }
}
