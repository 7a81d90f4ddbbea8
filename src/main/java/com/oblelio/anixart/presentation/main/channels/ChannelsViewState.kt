/*
 * Records every ChannelsView call as a Moxy ViewCommand, so a presenter can drive the screen
 * whether or not a view is attached. Each override builds a command and passes it to
 * viewCommands.beforeApply. It then forwards the call to each attached view and finally calls
 * afterApply. The inner command classes repeat the same call when the queue is replayed onto a
 * view. Alerts, navigation and failure use a one-execution strategy, while progress and refresh
 * toggles keep only the latest command for each tag.
 */
package com.oblelio.anixart.presentation.main.channels

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

class `ChannelsView$$State` : MvpViewState<ChannelsView>(), ChannelsView {

    override fun onFriendLimitReached() {
        // With the one-execution strategy, this command stays queued only until one delivery has
        // finished.
        val onFriendLimitReachedCommand = OnFriendLimitReachedCommand("onFriendLimitReached", OneExecutionStateStrategy::class.java)
        // Queued before any view is touched, so a view that attaches later still receives it.
        viewCommands.beforeApply(onFriendLimitReachedCommand)

        // With no view attached, the method returns here and afterApply never runs, so a one-shot
        // command stays queued; it is applied once on the next attach and then dropped.
        if (hasNotView())
            return

        for (view in views) {
            view.onFriendLimitReached()
        }
        // For one-execution commands, this removes the entry just delivered, so a later re-attach
        // does not show the alert twice.
        viewCommands.afterApply(onFriendLimitReachedCommand)
    }

    override fun onTargetFriendLimitReached() {
        val onTargetFriendLimitReachedCommand = OnTargetFriendLimitReachedCommand("onTargetFriendLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(onTargetFriendLimitReachedCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.onTargetFriendLimitReached()
        }
        viewCommands.afterApply(onTargetFriendLimitReachedCommand)
    }

    override fun onSubscribeLimitReached() {
        val onSubscribeLimitReachedCommand = OnSubscribeLimitReachedCommand("onSubscribeLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(onSubscribeLimitReachedCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.onSubscribeLimitReached()
        }
        viewCommands.afterApply(onSubscribeLimitReachedCommand)
    }

    override fun onTargetFriendRequestsDisallowed() {
        val onTargetFriendRequestsDisallowedCommand = OnTargetFriendRequestsDisallowedCommand("onTargetFriendRequestsDisallowed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(onTargetFriendRequestsDisallowedCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.onTargetFriendRequestsDisallowed()
        }
        viewCommands.afterApply(onTargetFriendRequestsDisallowedCommand)
    }

    override fun showProgressView() {
        // A new command replaces any queued command with the same tag, but show and hide use
        // different tags, so both can sit in the queue and replay follows the order of their
        // latest calls. Example: show, hide, show leaves hide then show queued, so a re-attached
        // view ends with progress visible.
        val onShowProgressViewCommand = OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(onShowProgressViewCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.showProgressView()
        }
        viewCommands.afterApply(onShowProgressViewCommand)
    }

    override fun hideProgressView() {
        // afterApply leaves single-tag commands queued, so this hide replays on every attach until
        // a newer hide replaces it.
        val onHideProgressViewCommand = OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(onHideProgressViewCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.hideProgressView()
        }
        viewCommands.afterApply(onHideProgressViewCommand)
    }

    override fun hideRefreshView() {
        // Refresh has its own pair of tags, separate from progress; calling hide twice leaves one
        // queued hide, not two.
        val onHideRefreshViewCommand = OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(onHideRefreshViewCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.hideRefreshView()
        }
        viewCommands.afterApply(onHideRefreshViewCommand)
    }

    override fun showRefreshView() {
        val onShowRefreshViewCommand = OnShowRefreshViewCommand("onShowRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(onShowRefreshViewCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.showRefreshView()
        }
        viewCommands.afterApply(onShowRefreshViewCommand)
    }

    override fun openProfile(profileId: Long) {
        // The command fixes its own tag and one-execution strategy, and it stores profileId so
        // that a delayed replay opens the same profile.
        val onProfileCommand = OnProfileCommand(profileId)
        viewCommands.beforeApply(onProfileCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.openProfile(profileId)
        }
        viewCommands.afterApply(onProfileCommand)
    }

    override fun showNeedAuth() {
        // One-shot, like the limit alerts, so it is not shown again on every attach.
        val onShowNeedAuthCommand = OnShowNeedAuthCommand("onShowNeedAuth", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(onShowNeedAuthCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.showNeedAuth()
        }
        viewCommands.afterApply(onShowNeedAuthCommand)
    }

    override fun openChannel(channelId: Long) {
        // Like openProfile, the id travels inside the command, so a navigation requested while
        // detached happens once, on the next attach, with this channelId.
        val onChannelCommand = OnChannelCommand(channelId)
        viewCommands.beforeApply(onChannelCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.openChannel(channelId)
        }
        viewCommands.afterApply(onChannelCommand)
    }

    override fun onFailed() {
        // A failure reported while detached is shown once when a view attaches, not again after
        // later re-attachments.
        val onFailedCommand = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(onFailedCommand)

        if (hasNotView())
            return

        for (view in views) {
            view.onFailed()
        }
        viewCommands.afterApply(onFailedCommand)
    }

    /**
     * The command classes hold nothing beyond their arguments; apply repeats the matching view
     * call when the queue replays onto a newly attached view.
     */
    inner class OnShowProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelsView>(tag, strategy) {
        override fun apply(view: ChannelsView) {
            view.showProgressView()
        }
    }

    inner class OnHideProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelsView>(tag, strategy) {
        override fun apply(view: ChannelsView) {
            view.hideProgressView()
        }
    }

    inner class OnShowRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelsView>(tag, strategy) {
        override fun apply(view: ChannelsView) {
            view.showRefreshView()
        }
    }

    inner class OnHideRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelsView>(tag, strategy) {
        override fun apply(view: ChannelsView) {
            view.hideRefreshView()
        }
    }

    inner class OnShowNeedAuthCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelsView>(tag, strategy) {
        override fun apply(view: ChannelsView) {
            view.showNeedAuth()
        }
    }

    /**
     * Keeps profileId because replay can happen long after openProfile has returned.
     */
    inner class OnProfileCommand(val profileId: Long) : ViewCommand<ChannelsView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelsView) {
            view.openProfile(profileId)
        }
    }

    inner class OnChannelCommand(val channelId: Long) : ViewCommand<ChannelsView>("onChannel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChannelsView) {
            view.openChannel(channelId)
        }
    }

    /**
     * The caller supplies the tag and strategy, so the strategy chosen in onSubscribeLimitReached
     * decides how long this command stays queued.
     */
    inner class OnSubscribeLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelsView>(tag, strategy) {
        override fun apply(view: ChannelsView) {
            view.onSubscribeLimitReached()
        }
    }

    inner class OnFriendLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelsView>(tag, strategy) {
        override fun apply(view: ChannelsView) {
            view.onFriendLimitReached()
        }
    }

    inner class OnTargetFriendLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelsView>(tag, strategy) {
        override fun apply(view: ChannelsView) {
            view.onTargetFriendLimitReached()
        }
    }

    inner class OnTargetFriendRequestsDisallowedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelsView>(tag, strategy) {
        override fun apply(view: ChannelsView) {
            view.onTargetFriendRequestsDisallowed()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelsView>(tag, strategy) {
        override fun apply(view: ChannelsView) {
            view.onFailed()
        }
    }
}
