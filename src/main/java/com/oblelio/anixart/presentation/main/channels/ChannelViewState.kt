/*
 * Sits between a channel presenter and its attached ChannelView instances, turning every view call
 * into a Moxy ViewCommand that is queued and then forwarded. Each override works in the same
 * order: it builds the command, passes it to viewCommands.beforeApply so its strategy can update
 * the queue, and stops if no view is attached. Otherwise it calls the method on each attached view
 * and finally calls afterApply. Commands left in the queue are replayed on a view that attaches
 * later, so indicator state and undelivered one-shot events survive a view being recreated. The
 * inner classes hold each call's arguments for that replay.
 */
package com.oblelio.anixart.presentation.main.channels

import com.oblelio.anixart.database.entity.channel.Channel
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Implements ChannelView itself, so the presenter calls it exactly as it would call a view; views,
 * viewCommands and hasNotView come from MvpViewState.
 */
class `ChannelView$$State` : MvpViewState<ChannelView>(), ChannelView {
    override fun showProgressView() {
        // AddToEndSingleTagStrategy drops any queued command with the same tag and appends this
        // one, so each tag keeps only its latest entry and queue order decides the final state.
        // For example, show, hide, show leaves [hide, show], so a view attaching now ends up with
        // the progress view shown.
        val command = OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        // This must run before the view check so the command is queued even when nothing is
        // attached.
        viewCommands.beforeApply(command)

        // With no view attached the method returns before afterApply, and the command stays queued
        // until a view attaches and it is replayed there.
        if (this.hasNotView()) {
            return
        }

        // Every attached view receives the call directly; the queue is not read here.
        for (view in this.views) {
            view.showProgressView()
        }

        // For AddToEndSingleTagStrategy this leaves the command queued for later replay, while for
        // OneExecutionStateStrategy it removes it, so a delivered one-shot command is not
        // repeated.
        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        // Hide has its own tag, so it does not remove a queued show; both stay, and whichever came
        // later is replayed last.
        val command = OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(command)
    }

    override fun showRefreshView() {
        // Refresh commands mirror the progress pair, so showRefreshView followed by
        // hideRefreshView replays on a new view as hidden.
        val command = OnShowRefreshViewCommand("onShowRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showRefreshView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideRefreshView() {
        val command = OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.hideRefreshView()
        }

        viewCommands.afterApply(command)
    }

    override fun showNeedAuth() {
        // One-shot, so the auth prompt is not shown again when a view re-attaches.
        val command = OnShowNeedAuthCommand("onShowNeedAuth", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        // While detached, the prompt waits in the queue, is applied once on the next attach, and
        // is then removed by that replay's afterApply.
        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showNeedAuth()
        }

        viewCommands.afterApply(command)
    }

    override fun showChannelLoaded(channel: Channel) {
        // The strategy comes from OnChannelLoadedCommand's own constructor and is one-shot, so a
        // loaded channel is delivered once and not replayed on later attaches.
        val command = OnChannelLoadedCommand(channel)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showChannelLoaded(channel)
        }

        viewCommands.afterApply(command)
    }

    override fun toggleSubscription(channel: Channel) {
        // Also one-shot, so a recreated view does not re-run a subscription toggle that was
        // already delivered.
        val command = OnSubscribeOrUnsubscribeCommand(channel)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.toggleSubscription(channel)
        }

        viewCommands.afterApply(command)
    }

    override fun showSubscribeLimitReached() {
        // Each call appends a separate one-shot entry, so two calls made while no view is attached
        // give two notices on the next attach.
        val command = OnSubscribeLimitReachedCommand("onSubscribeLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showSubscribeLimitReached()
        }

        viewCommands.afterApply(command)
    }

    override fun showInvalidArticle() {
        val command = OnInvalidArticleCommand("onInvalidArticle", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showInvalidArticle()
        }

        viewCommands.afterApply(command)
    }

    override fun createArticle(channelId: Long, channelTitle: String, channelAvatar: String?, isSuggestion: Boolean) {
        val command = OnCreateArticleCommand(channelId, channelTitle, channelAvatar, isSuggestion)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.createArticle(channelId, channelTitle, channelAvatar, isSuggestion)
        }

        viewCommands.afterApply(command)
    }

    override fun showSuggestions(id: Long) {
        // The interface names this parameter query; here it is id, and the value is forwarded as
        // is.
        val command = OnSuggestionsCommand(id)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showSuggestions(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showProfile(id: Long) {
        val command = OnProfileCommand(id)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showProfile(id)
        }

        viewCommands.afterApply(command)
    }

    override fun openChannel(id: Long) {
        // Navigation commands here are one-shot, so a recreated view does not reopen the same
        // channel, article, comments, repost or profile.
        val command = OnChannelCommand(id)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.openChannel(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showArticle(id: Long) {
        val command = OnArticleCommand(id)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showArticle(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showArticleComments(id: Long) {
        val command = OnArticleCommentsCommand(id)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showArticleComments(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showRepost(id: Long) {
        val command = OnRepostCommand(id)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showRepost(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showTag(tag: String) {
        // Tag navigation is one-shot too, and the string is kept in OnTagCommand.tagName for a
        // deferred delivery.
        val command = OnTagCommand(tag)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showTag(tag)
        }

        viewCommands.afterApply(command)
    }

    override fun showEmbed(url: String, service: String, videoId: String?) {
        // videoId may be null, and that null is stored and replayed as is.
        val command = OnEmbedCommand(url, service, videoId)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showEmbed(url, service, videoId)
        }

        viewCommands.afterApply(command)
    }

    override fun showVoteNegativeLimitReached() {
        // Vote notices are one-shot, so each call shows once, whether delivered now or on the next
        // attach.
        val command = OnVoteNegativeLimitReachedCommand("onVoteNegativeLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showVoteNegativeLimitReached()
        }

        viewCommands.afterApply(command)
    }

    override fun showVoteBanned() {
        val command = OnVoteBannedCommand("onVoteBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.showVoteBanned()
        }

        viewCommands.afterApply(command)
    }

    override fun resetEndlessScrollState() {
        // Reset is one-shot, so a view attaching later still gets a reset requested while it was
        // detached, but only once.
        val command = ResetEndlessScrollStateCommand("resetEndlessScrollState", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.resetEndlessScrollState()
        }

        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        // Each failure is reported once; with no view attached it is held until the next attach.
        val command = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (this.hasNotView()) {
            return
        }

        for (view in this.views) {
            view.onFailed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Progress and refresh command classes take tag and strategy from their callers above, and the
     * tag is what AddToEndSingleTagStrategy matches on when replacing entries.
     */
    inner class OnShowProgressViewCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        override fun apply(view: ChannelView) {
            view.showProgressView()
        }
    }

    inner class OnHideProgressViewCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        override fun apply(view: ChannelView) {
            view.hideProgressView()
        }
    }

    inner class OnShowRefreshViewCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        override fun apply(view: ChannelView) {
            view.showRefreshView()
        }
    }

    inner class OnHideRefreshViewCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        override fun apply(view: ChannelView) {
            view.hideRefreshView()
        }
    }

    inner class OnShowNeedAuthCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        override fun apply(view: ChannelView) {
            view.showNeedAuth()
        }
    }

    /**
     * Commands with arguments fix their own tag and one-shot strategy in the superclass call,
     * unlike the parameterless ones, whose callers pass them.
     */
    inner class OnChannelLoadedCommand(val channel: Channel) :
        ViewCommand<ChannelView>("onChannelLoaded", OneExecutionStateStrategy::class.java) {
        /**
         * This uses the channel captured when the command was created, so a replay shows that
         * object rather than a later one.
         */
        override fun apply(view: ChannelView) {
            view.showChannelLoaded(channel)
        }
    }

    inner class OnSubscribeOrUnsubscribeCommand(val channel: Channel) :
        ViewCommand<ChannelView>("onSubscribeOrUnsubscribe", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelView) {
            view.toggleSubscription(channel)
        }
    }

    inner class OnSubscribeLimitReachedCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        override fun apply(view: ChannelView) {
            view.showSubscribeLimitReached()
        }
    }

    inner class OnInvalidArticleCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        override fun apply(view: ChannelView) {
            view.showInvalidArticle()
        }
    }

    /**
     * The field names differ from createArticle's parameters, but apply passes them in the same
     * order: channelId, channelTitle, channelAvatar, isSuggestion.
     */
    inner class OnCreateArticleCommand(val id: Long, val firstText: String, val secondText: String?, val isNotify: Boolean) :
        ViewCommand<ChannelView>("onCreateArticle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelView) {
            view.createArticle(id, firstText, secondText, isNotify)
        }
    }

    inner class OnSuggestionsCommand(val id: Long) :
        ViewCommand<ChannelView>("onSuggestions", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelView) {
            view.showSuggestions(id)
        }
    }

    inner class OnProfileCommand(val id: Long) :
        ViewCommand<ChannelView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelView) {
            view.showProfile(id)
        }
    }

    inner class OnChannelCommand(val id: Long) :
        ViewCommand<ChannelView>("onChannel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelView) {
            view.openChannel(id)
        }
    }

    inner class OnArticleCommand(val id: Long) :
        ViewCommand<ChannelView>("onArticle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelView) {
            view.showArticle(id)
        }
    }

    inner class OnArticleCommentsCommand(val id: Long) :
        ViewCommand<ChannelView>("onArticleComments", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelView) {
            view.showArticleComments(id)
        }
    }

    inner class OnRepostCommand(val id: Long) :
        ViewCommand<ChannelView>("onRepost", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelView) {
            view.showRepost(id)
        }
    }

    inner class OnTagCommand(val tagName: String) :
        ViewCommand<ChannelView>("onTag", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelView) {
            view.showTag(tagName)
        }
    }

    /**
     * width and height receive showEmbed's service and videoId arguments, and apply passes all
     * three back in the same positions, so the replayed call matches the original one.
     */
    inner class OnEmbedCommand(val link: String, val width: String, val height: String?) :
        ViewCommand<ChannelView>("onEmbed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelView) {
            view.showEmbed(link, width, height)
        }
    }

    inner class OnVoteNegativeLimitReachedCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        override fun apply(view: ChannelView) {
            view.showVoteNegativeLimitReached()
        }
    }

    inner class OnVoteBannedCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        override fun apply(view: ChannelView) {
            view.showVoteBanned()
        }
    }

    inner class ResetEndlessScrollStateCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        override fun apply(view: ChannelView) {
            view.resetEndlessScrollState()
        }
    }

    inner class OnFailedCommand(tag: String?, strategy: Class<out StateStrategy>?) :
        ViewCommand<ChannelView>(tag, strategy) {
        /**
         * apply runs when the queued command is replayed on a newly attached view; the loop in
         * onFailed calls attached views directly and does not go through it.
         */
        override fun apply(view: ChannelView) {
            view.onFailed()
        }
    }
}
