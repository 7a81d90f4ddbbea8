/*
 * Stands between ProfileBadgePresenter and its views. Each call is wrapped in a command, recorded
 * in viewCommands under its strategy, then forwarded to every attached view. Under
 * AddToEndSingleStrategy a new command removes the queued one of the same class and goes to the
 * end, so a view attaching later replays the latest of each kind in queue order. Under
 * OneExecutionStateStrategy a command leaves the queue once applied; if it is issued with no view
 * attached, it waits and reaches the next view once.
 */
package com.oblelio.anixart.presentation.main.profile

import com.oblelio.anixart.database.entity.profile.Badge
import com.oblelio.anixart.database.entity.profile.Profile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `ProfileBadgeView$$State` : MvpViewState<ProfileBadgeView>(), ProfileBadgeView {

    override fun showProgress() {
        ShowProgressCommand("showProgress", AddToEndSingleStrategy::class.java).run {
            // Recording comes before the view check, so calls made while no view is attached are
            // still replayed on attach.
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, which keeps a one-shot command queued for the next
            // view.
            if (hasNotView()) return

            for (view in views) {
                view.showProgress()
            }

            // This removes one-shot commands from the queue; add-to-end-single commands stay for
            // replay.
            viewCommands.afterApply(this)
        }
    }

    /**
     * A different command class from showProgress, so both stay queued and the later one wins on
     * replay. Example: show, hide, show leaves [hide, show], and a reattached view ends with
     * progress visible.
     */
    override fun hideProgress() {
        HideProgressCommand("hideProgress", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showRefresh() {
        ShowRefreshCommand("showRefresh", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefresh() {
        HideRefreshCommand("hideRefresh", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Does not remove a queued showBadge. Replay runs both in queue order, so whichever came last
     * decides what shows.
     */
    override fun hideBadge() {
        HideBadgeCommand("hideBadge", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideBadge()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * One-shot, so a reattached view does not see this error again.
     */
    override fun showError() {
        ShowErrorCommand("showError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onFailed() {
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest profile, null included, is replayed, because a new ShowProfileCommand
     * displaces the earlier one.
     */
    override fun showProfile(profile: Profile?) {
        ShowProfileCommand(profile).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showProfile(profile)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showBadge(badge: Badge) {
        ShowBadgeCommand(badge).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showBadge(badge)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replay calls apply on a newly attached view; the caller supplies the tag and strategy.
     */
    inner class ShowProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBadgeView>(tag, strategy) {
        override fun apply(view: ProfileBadgeView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBadgeView>(tag, strategy) {
        override fun apply(view: ProfileBadgeView) {
            view.hideProgress()
        }
    }

    inner class ShowRefreshCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBadgeView>(tag, strategy) {
        override fun apply(view: ProfileBadgeView) {
            view.showRefresh()
        }
    }

    inner class HideRefreshCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBadgeView>(tag, strategy) {
        override fun apply(view: ProfileBadgeView) {
            view.hideRefresh()
        }
    }

    inner class HideBadgeCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBadgeView>(tag, strategy) {
        override fun apply(view: ProfileBadgeView) {
            view.hideBadge()
        }
    }

    inner class ShowErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBadgeView>(tag, strategy) {
        override fun apply(view: ProfileBadgeView) {
            view.showError()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBadgeView>(tag, strategy) {
        override fun apply(view: ProfileBadgeView) {
            view.onFailed()
        }
    }

    /**
     * Holds the profile so replay can pass it again; the tag and strategy are fixed here.
     */
    inner class ShowProfileCommand(val profile: Profile?) :
        ViewCommand<ProfileBadgeView>("showProfile", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileBadgeView) {
            view.showProfile(profile)
        }
    }

    inner class ShowBadgeCommand(val badge: Badge) :
        ViewCommand<ProfileBadgeView>("showBadge", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileBadgeView) {
            view.showBadge(badge)
        }
    }
}
