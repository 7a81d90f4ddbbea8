/*
 * Stands between ProfileListsTabPresenter and its views: each ProfileListsTabView call becomes a
 * command that is recorded under its strategy, passed to every attached view and then settled with
 * afterApply. With no view attached, the method returns right after recording, so the command
 * waits and its apply method replays it when a view attaches. Loading and refresh commands use
 * AddToEndSingleStrategy, while onRelease and onFailed use OneExecutionStateStrategy so they are
 * delivered once.
 */
package com.oblelio.anixart.presentation.main.profile.lists

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ProfileListsTabView$$State` : MvpViewState<ProfileListsTabView>(), ProfileListsTabView {

    override fun showLoading() {
        ShowLoadingCommand().run {
            // Recording happens before the view check, so the call is kept even when no view is
            // attached.
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, and the command stays queued for the next view that
            // attaches.
            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            // afterApply lets the strategy settle the queue once every view has handled the call.
            viewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showRefresh() {
        ShowRefreshCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefresh() {
        HideRefreshCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onRelease(releaseId: Long) {
        // The id travels inside the command, so a replay opens the same release.
        OnReleaseCommand(releaseId).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onRelease(releaseId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onFailed() {
        OnFailedCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Under AddToEndSingleStrategy an earlier queued command of this type is replaced, so only the
     * latest one replays.
     */
    inner class ShowLoadingCommand() :
        ViewCommand<ProfileListsTabView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileListsTabView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand() :
        ViewCommand<ProfileListsTabView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileListsTabView) {
            view.hideLoading()
        }
    }

    inner class ShowRefreshCommand() :
        ViewCommand<ProfileListsTabView>("showRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileListsTabView) {
            view.showRefresh()
        }
    }

    inner class HideRefreshCommand() :
        ViewCommand<ProfileListsTabView>("hideRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileListsTabView) {
            view.hideRefresh()
        }
    }

    /**
     * Under OneExecutionStateStrategy the command is dropped once applied, so reattaching a view
     * does not open the release again.
     */
    inner class OnReleaseCommand(val releaseId: Long) :
        ViewCommand<ProfileListsTabView>("onRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileListsTabView) {
            view.onRelease(releaseId)
        }
    }

    /**
     * The failure notice gets the same one-time delivery.
     */
    inner class OnFailedCommand() :
        ViewCommand<ProfileListsTabView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileListsTabView) {
            view.onFailed()
        }
    }
}
