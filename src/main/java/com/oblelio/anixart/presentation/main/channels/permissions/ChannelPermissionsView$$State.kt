/*
 * Implements ChannelPermissionsView as Moxy's view state. Each call is wrapped in a command,
 * recorded in viewCommands and forwarded to every attached view. beforeApply stores the command
 * according to its strategy, and afterApply lets the strategy drop it once it has been applied.
 * Commands that stay in the queue are replayed to a view that attaches later, so the presenter can
 * call viewState at any time, even when no view is attached.
 */
package com.oblelio.anixart.presentation.main.channels.permissions

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `ChannelPermissionsView$$State` : MvpViewState<ChannelPermissionsView>(), ChannelPermissionsView {
    /**
     * Each inner command replays one view method in apply; the caller supplies its tag and
     * strategy and always uses the method name as the tag.
     */
    open inner class OnShowProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelPermissionsView>(tag, strategy) {
        final override fun apply(view: ChannelPermissionsView) {
            view.onShowProgressView()
        }
    }

    open inner class OnHideProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelPermissionsView>(tag, strategy) {
        final override fun apply(view: ChannelPermissionsView) {
            view.onHideProgressView()
        }
    }

    open inner class OnShowRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelPermissionsView>(tag, strategy) {
        final override fun apply(view: ChannelPermissionsView) {
            view.onShowRefreshView()
        }
    }

    open inner class OnHideRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelPermissionsView>(tag, strategy) {
        final override fun apply(view: ChannelPermissionsView) {
            view.onHideRefreshView()
        }
    }

    open inner class OnPermissionAddCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelPermissionsView>(tag, strategy) {
        final override fun apply(view: ChannelPermissionsView) {
            view.onPermissionAdd()
        }
    }

    /**
     * Unlike the other commands, this one fixes its own tag and strategy and carries the profile
     * id, so a replay opens the same profile.
     */
    open inner class OnProfileCommand(val profileId: Long) : ViewCommand<ChannelPermissionsView>("onProfile", OneExecutionStateStrategy::class.java) {
        final override fun apply(view: ChannelPermissionsView) {
            view.onProfile(profileId)
        }
    }

    open inner class OnChannelPermissionManagingBannedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelPermissionsView>(tag, strategy) {
        final override fun apply(view: ChannelPermissionsView) {
            view.onChannelPermissionManagingBanned()
        }
    }

    open inner class OnTargetProfileNotFoundCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelPermissionsView>(tag, strategy) {
        final override fun apply(view: ChannelPermissionsView) {
            view.onTargetProfileNotFound()
        }
    }

    open inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChannelPermissionsView>(tag, strategy) {
        final override fun apply(view: ChannelPermissionsView) {
            view.onFailed()
        }
    }

    /**
     * AddToEndSingleTagStrategy keeps only the latest command with this tag, at the end of the
     * queue. Show and hide progress use different tags, so a view attaching after both calls
     * replays show and then hide, and ends with progress hidden.
     */
    final override fun onShowProgressView() {
        val viewCommand: ViewCommand<ChannelPermissionsView> = OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        // With no view attached the method returns before afterApply, so the command stays queued
        // and is applied when a view attaches; under OneExecutionStateStrategy it is removed after
        // that.
        if (hasNotView()) return

        // views can hold several attached views; each one receives the call directly rather than
        // through the command.
        for (view in views) {
            view.onShowProgressView()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onHideProgressView() {
        val viewCommand: ViewCommand<ChannelPermissionsView> = OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onHideProgressView()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onShowRefreshView() {
        val viewCommand: ViewCommand<ChannelPermissionsView> = OnShowRefreshViewCommand("onShowRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onShowRefreshView()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onHideRefreshView() {
        val viewCommand: ViewCommand<ChannelPermissionsView> = OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onHideRefreshView()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onPermissionAdd() {
        // OneExecutionStateStrategy drops the command once it is applied, so a recreated view does
        // not receive onPermissionAdd again.
        val viewCommand: ViewCommand<ChannelPermissionsView> = OnPermissionAddCommand("onPermissionAdd", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onPermissionAdd()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onProfile(profileId: Long) {
        val viewCommand: ViewCommand<ChannelPermissionsView> = OnProfileCommand(profileId)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onProfile(profileId)
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onChannelPermissionManagingBanned() {
        // Outcome messages also use OneExecutionStateStrategy, so each is shown once and not
        // replayed on every reattach.
        val viewCommand: ViewCommand<ChannelPermissionsView> = OnChannelPermissionManagingBannedCommand("onChannelPermissionManagingBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onChannelPermissionManagingBanned()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onTargetProfileNotFound() {
        val viewCommand: ViewCommand<ChannelPermissionsView> = OnTargetProfileNotFoundCommand("onTargetProfileNotFound", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onTargetProfileNotFound()
        }

        viewCommands.afterApply(viewCommand)
    }

    final override fun onFailed() {
        // Failures from either presenter request arrive here; the command is applied once and not
        // kept for views that attach later.
        val viewCommand: ViewCommand<ChannelPermissionsView> = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return

        for (view in views) {
            view.onFailed()
        }

        viewCommands.afterApply(viewCommand)
    }
}
