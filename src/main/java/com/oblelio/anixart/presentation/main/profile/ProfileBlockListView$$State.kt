/*
 * Buffers ProfileBlockListPresenter calls for its views. Each call becomes a command, is recorded
 * in viewCommands, then forwarded to every attached view. The loading and refreshing indicators
 * use AddToEndSingleStrategy, so a later view replays the latest show or hide of each in queue
 * order. onFailed, onError and openProfile use OneExecutionStateStrategy: each is applied once and
 * dropped, or held until a view attaches if none is attached.
 */
package com.oblelio.anixart.presentation.main.profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `ProfileBlockListView$$State` : MvpViewState<ProfileBlockListView>(), ProfileBlockListView {

    override fun showLoading() {
        ShowLoadingCommand("showLoading", AddToEndSingleStrategy::class.java).run {
            // Recorded before checking for a view, so a call made while no view is attached is not
            // lost.
            viewCommands.beforeApply(this)

            // With no view, afterApply is skipped and the command stays queued until a view
            // attaches.
            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Its own class, so it does not displace showLoading. With show then hide queued, replay ends
     * with loading hidden.
     */
    override fun hideLoading() {
        HideLoadingCommand("hideLoading", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideLoading()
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
        // One-shot: a failure shown once is not shown again to a reattached view.
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onError() {
        OnErrorCommand("onError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * One-shot: once applied, a recreated view will not open the same profile again on replay.
     */
    override fun openProfile(profileId: Long) {
        OpenProfileCommand(profileId).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.openProfile(profileId)
            }

            // Removes this one-shot command from the queue after delivery.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Replay calls apply; the caller supplies the tag and strategy.
     */
    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBlockListView>(tag, strategy) {
        override fun apply(view: ProfileBlockListView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBlockListView>(tag, strategy) {
        override fun apply(view: ProfileBlockListView) {
            view.hideLoading()
        }
    }

    inner class ShowRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBlockListView>(tag, strategy) {
        override fun apply(view: ProfileBlockListView) {
            view.showRefreshing()
        }
    }

    inner class HideRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBlockListView>(tag, strategy) {
        override fun apply(view: ProfileBlockListView) {
            view.hideRefreshing()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBlockListView>(tag, strategy) {
        override fun apply(view: ProfileBlockListView) {
            view.onFailed()
        }
    }

    inner class OnErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileBlockListView>(tag, strategy) {
        override fun apply(view: ProfileBlockListView) {
            view.onError()
        }
    }

    /**
     * Keeps profileId so a view attaching later still receives it.
     */
    inner class OpenProfileCommand(val profileId: Long) :
        ViewCommand<ProfileBlockListView>("openProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileBlockListView) {
            view.openProfile(profileId)
        }
    }
}
