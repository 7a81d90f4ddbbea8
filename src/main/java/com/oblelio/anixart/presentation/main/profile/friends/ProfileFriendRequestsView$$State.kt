/*
 * Moxy view state for a friend request list. Each view method builds a command, records it in the
 * command queue by its strategy, and forwards the call to every attached view. Here most command
 * classes take their tag and strategy as constructor arguments, so the call site decides the
 * strategy. Each call site passes the method name and the strategy that the interface declares.
 * The progress and refreshing indicators are kept for replay, while failures, error messages,
 * opening a profile and item removal run once. When no view is attached, the command stays queued
 * for the next view.
 */
package com.oblelio.anixart.presentation.main.profile.friends

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `ProfileFriendRequestsView$$State` : MvpViewState<ProfileFriendRequestsView>(), ProfileFriendRequestsView {

    override fun showProgress() {
        // Passing AddToEndSingleStrategy keeps only the latest showProgress in the queue, so a
        // re-attached view sees the current indicator.
        ShowProgressCommand("showProgress", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, so the recorded command waits in the queue until a
            // view attaches.
            if (hasNotView()) return

            for (view in views) {
                view.showProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideProgress() {
        // hideProgress is a separate command kind from showProgress, so both stay queued in call
        // order. After show and then hide, a re-attached view replays both and ends with the
        // progress hidden.
        HideProgressCommand("hideProgress", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showRefreshing() {
        ShowRefreshingCommand("showRefreshing", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefreshing()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefreshing() {
        HideRefreshingCommand("hideRefreshing", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefreshing()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onFailed() {
        // With OneExecutionStateStrategy the failure is shown once: afterApply removes it, and it
        // is replayed only if no view was attached when it was sent.
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showErrorMessage() {
        ShowErrorMessageCommand("showErrorMessage", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showErrorMessage()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openProfile(profileId: Long) {
        // The profile id is stored in the command so a later-attached view opens the same profile.
        OpenProfileCommand(profileId).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.openProfile(profileId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onItemRemoved(id: Long) {
        // The removed item's id is carried in the command and delivered once.
        OnItemRemovedCommand(id).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onItemRemoved(id)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag and strategy come from the caller, so changing the strategy at the call site changes
     * how this command is queued.
     */
    inner class ShowProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendRequestsView>(tag, strategy) {
        override fun apply(view: ProfileFriendRequestsView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendRequestsView>(tag, strategy) {
        override fun apply(view: ProfileFriendRequestsView) {
            view.hideProgress()
        }
    }

    inner class ShowRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendRequestsView>(tag, strategy) {
        override fun apply(view: ProfileFriendRequestsView) {
            view.showRefreshing()
        }
    }

    inner class HideRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendRequestsView>(tag, strategy) {
        override fun apply(view: ProfileFriendRequestsView) {
            view.hideRefreshing()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendRequestsView>(tag, strategy) {
        override fun apply(view: ProfileFriendRequestsView) {
            view.onFailed()
        }
    }

    inner class ShowErrorMessageCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendRequestsView>(tag, strategy) {
        override fun apply(view: ProfileFriendRequestsView) {
            view.showErrorMessage()
        }
    }

    /**
     * Unlike the commands above, this one fixes its own tag and one-shot strategy.
     */
    inner class OpenProfileCommand(val profileId: Long) :
        ViewCommand<ProfileFriendRequestsView>("openProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileFriendRequestsView) {
            view.openProfile(profileId)
        }
    }

    inner class OnItemRemovedCommand(val id: Long) :
        ViewCommand<ProfileFriendRequestsView>("onItemRemoved", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileFriendRequestsView) {
            view.onItemRemoved(id)
        }
    }
}
