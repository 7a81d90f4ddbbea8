/*
 * Stands in for the view inside Moxy: each call becomes a command that the queue keeps according
 * to its strategy, passes to every attached view, and replays on views that attach later. The
 * loading and refresh commands use AddToEndSingleStrategy, so only the latest command of each
 * class is kept; the other five are one-shot and are dropped once delivered. Each method builds
 * its command, records it, and returns early if no view is attached; otherwise it delivers the
 * command and notifies the queue.
 */
package com.oblelio.anixart.presentation.main.profile.vote

import com.oblelio.anixart.database.entity.release.Release
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Implements the view interface, so the presenter's viewState calls land here first.
 */
open class `ProfileSyvaVexView$$State` : MvpViewState<ProfileSyvaVexView>(), ProfileSyvaVexView {

    override fun showLoading() {
        ShowLoadingCommand("showLoading", AddToEndSingleStrategy::class.java).run {
            // Recorded before delivery, so the command survives even when no view is attached to
            // receive it.
            viewCommands.beforeApply(this)

            // With no view attached, the method stops after recording and skips afterApply; the
            // queue replays the command when a view attaches.
            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            // Lets the strategy react to delivery; under AddToEndSingleStrategy the command stays
            // for replay.
            viewCommands.afterApply(this)
        }
    }

    /**
     * Removal goes by command class, so after showLoading then hideLoading both stay queued in
     * that order, and a view attaching later shows the progress and then hides it.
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
        // OneExecutionStateStrategy keeps the command only until one delivery, so a returning view
        // does not see the failure twice.
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onSuccess() {
        OnSuccessCommand("onSuccess", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onSuccess()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showError() {
        // Also one-shot, so an error raised while detached shows once on the next attach.
        ShowErrorCommand("showError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onExtraReleaseUnvotedClick() {
        OnExtraReleaseUnvotedClickCommand("onExtraReleaseUnvotedClick", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onExtraReleaseUnvotedClick()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showRelease(release: Release) {
        // No tag or strategy is passed here; ShowReleaseCommand fixes both itself.
        ShowReleaseCommand(release).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRelease(release)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * apply is what the queue calls to replay the command onto a view that attaches later.
     */
    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSyvaVexView>(tag, strategy) {
        override fun apply(view: ProfileSyvaVexView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSyvaVexView>(tag, strategy) {
        override fun apply(view: ProfileSyvaVexView) {
            view.hideLoading()
        }
    }

    inner class ShowRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSyvaVexView>(tag, strategy) {
        override fun apply(view: ProfileSyvaVexView) {
            view.showRefreshing()
        }
    }

    inner class HideRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSyvaVexView>(tag, strategy) {
        override fun apply(view: ProfileSyvaVexView) {
            view.hideRefreshing()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSyvaVexView>(tag, strategy) {
        override fun apply(view: ProfileSyvaVexView) {
            view.onFailed()
        }
    }

    inner class OnSuccessCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSyvaVexView>(tag, strategy) {
        override fun apply(view: ProfileSyvaVexView) {
            view.onSuccess()
        }
    }

    inner class ShowErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSyvaVexView>(tag, strategy) {
        override fun apply(view: ProfileSyvaVexView) {
            view.showError()
        }
    }

    inner class OnExtraReleaseUnvotedClickCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileSyvaVexView>(tag, strategy) {
        override fun apply(view: ProfileSyvaVexView) {
            view.onExtraReleaseUnvotedClick()
        }
    }

    /**
     * Keeps the release it was built with, so a replay opens that same release.
     */
    inner class ShowReleaseCommand(val release: Release) :
        ViewCommand<ProfileSyvaVexView>("showRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileSyvaVexView) {
            view.showRelease(release)
        }
    }
}
