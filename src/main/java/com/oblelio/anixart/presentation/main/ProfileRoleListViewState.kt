/*
 * Records each view call as a command object and forwards it to every attached view, letting Moxy
 * replay or drop commands by strategy as views attach and detach. Every method follows one
 * sequence: beforeApply registers the command, the loop calls the real views, then afterApply lets
 * the strategy finish. One-execution commands are removed in afterApply, so one issued with no
 * view attached stays queued until a view attaches; AddToEndSingleTag commands keep only the
 * latest per tag.
 */
package com.oblelio.anixart.presentation.main

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

class ProfileRoleListViewState : MvpViewState<ProfileRoleListView>(), ProfileRoleListView {
    /**
     * Fixes the tag onRole and the one-execution strategy, so a role tap is delivered once and not
     * replayed on reattach.
     */
    inner class OnRoleCommand(
        @JvmField val roleId: Long
    ) : ViewCommand<ProfileRoleListView>(
        "onRole", OneExecutionStateStrategy::class.java
    ) {
        /**
         * Used when a queued command is replayed to a view that attaches later.
         */
        override fun apply(mvpView: ProfileRoleListView) {
            mvpView.showRole(roleId)
        }
    }

    override fun showRole(id: Long) {
        val viewCommand = OnRoleCommand(id)
        // Must come before the hasNotView check so the command is queued even with no view
        // attached.
        viewCommands.beforeApply(viewCommand)

        // Returning here skips afterApply, leaving the command in the queue for the next view that
        // attaches.
        if (hasNotView()) return
        for (view in this.views) {
            view.showRole(id)
        }

        viewCommands.afterApply(viewCommand)
    }

    /**
     * Unlike OnRoleCommand, the tag and strategy come from the caller.
     */
    inner class OnShowProgressViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ProfileRoleListView>(tag, strategy) {
        override fun apply(mvpView: ProfileRoleListView) {
            mvpView.showProgressView()
        }
    }

    override fun showProgressView() {
        // Show and hide use different tags, so both can sit in the queue; after showProgressView
        // then hideProgressView the queue holds show then hide, and a reattached view replays both
        // and ends hidden.
        val viewCommand =
            OnShowProgressViewCommand("onShowProgressView", `AddToEndSingleTagStrategy`::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return
        for (view in this.views) {
            view.showProgressView()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class OnHideProgressViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ProfileRoleListView>(tag, strategy) {
        override fun apply(mvpView: ProfileRoleListView) {
            mvpView.hideProgressView()
        }
    }

    override fun hideProgressView() {
        val viewCommand =
            OnHideProgressViewCommand("onHideProgressView", `AddToEndSingleTagStrategy`::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return
        for (view in this.views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class OnHideRefreshViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ProfileRoleListView>(tag, strategy) {
        override fun apply(mvpView: ProfileRoleListView) {
            mvpView.hideRefreshView()
        }
    }

    override fun hideRefreshView() {
        // As with progress, the hide tag differs from the show tag, so replay order decides the
        // final refresh state.
        val viewCommand =
            OnHideRefreshViewCommand("onHideRefreshView", `AddToEndSingleTagStrategy`::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return
        for (view in this.views) {
            view.hideRefreshView()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class OnShowRefreshViewCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ProfileRoleListView>(tag, strategy) {
        override fun apply(mvpView: ProfileRoleListView) {
            mvpView.showRefreshView()
        }
    }

    override fun showRefreshView() {
        val viewCommand =
            OnShowRefreshViewCommand("onShowRefreshView", `AddToEndSingleTagStrategy`::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return
        for (view in this.views) {
            view.showRefreshView()
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class OnProfileCommand(
        @JvmField val profileId: Long
    ) : ViewCommand<ProfileRoleListView>(
        "onProfile", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: ProfileRoleListView) {
            mvpView.showProfile(profileId)
        }
    }

    override fun showProfile(id: Long) {
        val viewCommand = OnProfileCommand(id)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return
        for (view in this.views) {
            view.showProfile(id)
        }

        viewCommands.afterApply(viewCommand)
    }

    inner class OnFailedCommand(tag: String?, strategy: Class<out StateStrategy?>?) :
        ViewCommand<ProfileRoleListView>(tag, strategy) {
        override fun apply(mvpView: ProfileRoleListView) {
            mvpView.onFailed()
        }
    }

    override fun onFailed() {
        // Matches the interface's one-execution annotation, so an error message is shown once and
        // not on every reattach.
        val viewCommand = OnFailedCommand("onFailed", `OneExecutionStateStrategy`::class.java)
        viewCommands.beforeApply(viewCommand)

        if (hasNotView()) return
        for (view in this.views) {
            view.onFailed()
        }

        viewCommands.afterApply(viewCommand)
    }
}
