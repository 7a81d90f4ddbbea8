/*
 * Moxy view state for a profile's friend list. Each view method builds a command, records it in
 * the command queue by its strategy, and forwards the call to every attached view. Most command
 * classes take their tag and strategy as constructor arguments, and each call site passes the
 * method name with the strategy the interface declares. The progress and refreshing indicators use
 * AddToEndSingleStrategy and are replayed to a re-attached view. Failures, errors and navigation
 * use OneExecutionStateStrategy and are removed after they are applied. With no view attached, a
 * command stays queued until one attaches.
 */
package com.oblelio.anixart.presentation.main.profile.friends

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `ProfileFriendsView$$State` : MvpViewState<ProfileFriendsView>(), ProfileFriendsView {

    override fun showProgress() {
        // AddToEndSingleStrategy replaces any queued showProgress, so only the latest one survives
        // for replay.
        ShowProgressCommand("showProgress", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, so even a one-shot command stays queued and runs
            // once the next view attaches.
            if (hasNotView()) return

            for (view in views) {
                view.showProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideProgress() {
        // Show and hide are distinct command kinds and both stay queued in call order.
        // ProfileFriendsPresenter hides both indicators in doFinally, so after a finished load a
        // re-attached view replays the hide last.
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
        // ProfileFriendsPresenter sends this when a load fails while no friends are held; if
        // friends are already shown, it sends showLoadFailure instead.
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            // For this one-shot command, afterApply removes it from the queue, so the failure is
            // not shown again on re-attach.
            viewCommands.afterApply(this)
        }
    }

    override fun showLoadFailure() {
        // Used when a later page fails to load while already loaded friends stay on screen.
        ShowLoadFailureCommand("showLoadFailure", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showLoadFailure()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showNotSocialError() {
        // Sent when a friends response reports failure and when a row asks for friends info.
        ShowNotSocialErrorCommand("showNotSocialError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showNotSocialError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError() {
        // Sent when a friend request or hide request returns a failed response.
        ShowErrorCommand("showError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showUnknownError() {
        // Sent when a friend request or hide request throws instead of returning a response.
        ShowUnknownErrorCommand("showUnknownError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showUnknownError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openIncomingFriendRequests() {
        // ProfileFriendsPresenterListener sends this for action 0.
        OpenIncomingFriendRequestsCommand("openIncomingFriendRequests", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.openIncomingFriendRequests()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openOutgoingFriendRequests() {
        // ProfileFriendsPresenterListener sends this for any action other than 0, including null.
        OpenOutgoingFriendRequestsCommand("openOutgoingFriendRequests", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.openOutgoingFriendRequests()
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

    /**
     * The strategy is supplied by the caller, so the state methods above decide whether this
     * command is replayed or run once.
     */
    inner class ShowProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.hideProgress()
        }
    }

    inner class ShowRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.showRefreshing()
        }
    }

    inner class HideRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.hideRefreshing()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.onFailed()
        }
    }

    inner class ShowLoadFailureCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.showLoadFailure()
        }
    }

    inner class ShowNotSocialErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.showNotSocialError()
        }
    }

    inner class ShowErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.showError()
        }
    }

    inner class ShowUnknownErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.showUnknownError()
        }
    }

    inner class OpenIncomingFriendRequestsCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.openIncomingFriendRequests()
        }
    }

    inner class OpenOutgoingFriendRequestsCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileFriendsView>(tag, strategy) {
        override fun apply(view: ProfileFriendsView) {
            view.openOutgoingFriendRequests()
        }
    }

    /**
     * This command fixes its own tag and one-shot strategy instead of taking them as arguments.
     */
    inner class OpenProfileCommand(val profileId: Long) :
        ViewCommand<ProfileFriendsView>("openProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileFriendsView) {
            view.openProfile(profileId)
        }
    }
}
