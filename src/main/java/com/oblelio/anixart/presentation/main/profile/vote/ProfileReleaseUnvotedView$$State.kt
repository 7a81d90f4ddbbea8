/*
 * Stands between ProfileReleaseUnvotedPresenter and its views by turning each
 * ProfileReleaseUnvotedView call into a command. Each method records its command with beforeApply,
 * stops there when no view is attached, otherwise calls the same method on every attached view and
 * then calls afterApply. Commands recorded while detached replay through their apply methods when
 * a view attaches. Progress and refresh commands use AddToEndSingleStrategy, while onRelease and
 * onFailed use OneExecutionStateStrategy and are delivered once.
 */
package com.oblelio.anixart.presentation.main.profile.vote

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ProfileReleaseUnvotedView$$State` : MvpViewState<ProfileReleaseUnvotedView>(), ProfileReleaseUnvotedView {

    override fun showProgressView() {
        ShowProgressViewCommand().run {
            // Recorded before the view check, so a call made while detached is kept for later.
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, and the command waits in the queue.
            if (hasNotView()) return

            for (view in views) {
                view.showProgressView()
            }

            // afterApply settles the queue only after all attached views have run the call.
            viewCommands.afterApply(this)
        }
    }

    override fun hideProgressView() {
        // Hide is a separate command type from show, so both stay queued and replay in the order
        // they were made.
        HideProgressViewCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideProgressView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showRefreshView() {
        ShowRefreshViewCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefreshView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefreshView() {
        HideRefreshViewCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefreshView()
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
     * Under AddToEndSingleStrategy only the latest command of this type stays queued.
     */
    inner class ShowProgressViewCommand() :
        ViewCommand<ProfileReleaseUnvotedView>("showProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseUnvotedView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand() :
        ViewCommand<ProfileReleaseUnvotedView>("hideProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseUnvotedView) {
            view.hideProgressView()
        }
    }

    inner class ShowRefreshViewCommand() :
        ViewCommand<ProfileReleaseUnvotedView>("showRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseUnvotedView) {
            view.showRefreshView()
        }
    }

    inner class HideRefreshViewCommand() :
        ViewCommand<ProfileReleaseUnvotedView>("hideRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseUnvotedView) {
            view.hideRefreshView()
        }
    }

    /**
     * Applied once and then dropped, so reattaching a view does not open the release again.
     */
    inner class OnReleaseCommand(val releaseId: Long) :
        ViewCommand<ProfileReleaseUnvotedView>("onRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileReleaseUnvotedView) {
            view.onRelease(releaseId)
        }
    }

    /**
     * The failure notice is delivered once and not repeated after reattach.
     */
    inner class OnFailedCommand() :
        ViewCommand<ProfileReleaseUnvotedView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileReleaseUnvotedView) {
            view.onFailed()
        }
    }
}
