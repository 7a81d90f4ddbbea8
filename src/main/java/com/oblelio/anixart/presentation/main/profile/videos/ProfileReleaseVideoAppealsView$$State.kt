/*
 * Stands between ProfileReleaseVideoAppealsPresenter and its views by turning each call into a
 * command. Each method records its command with beforeApply and returns early if no view is
 * attached; otherwise it calls the same method on every attached view and then calls afterApply. A
 * command recorded while no view was attached is replayed through its apply method when one
 * attaches. Progress and refresh commands use AddToEndSingleStrategy, while showVideo and onFailed
 * use OneExecutionStateStrategy.
 */
package com.oblelio.anixart.presentation.main.profile.videos

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ProfileReleaseVideoAppealsView$$State` : MvpViewState<ProfileReleaseVideoAppealsView>(), ProfileReleaseVideoAppealsView {

    override fun showProgressView() {
        ShowProgressViewCommand().run {
            // The command is queued before the view check, so a call made while detached is not
            // lost.
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            // Every attached view gets the call, not just the first.
            for (view in views) {
                view.showProgressView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideProgressView() {
        // Hiding is its own command type, so it does not replace a queued show command; both stay
        // queued and replay in the order they were made.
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

    override fun showVideo(video: ReleaseVideo) {
        // The video object travels inside the command, so a replay shows the same video.
        ShowVideoCommand(video).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showVideo(video)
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
        ViewCommand<ProfileReleaseVideoAppealsView>("showProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideoAppealsView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand() :
        ViewCommand<ProfileReleaseVideoAppealsView>("hideProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideoAppealsView) {
            view.hideProgressView()
        }
    }

    inner class ShowRefreshViewCommand() :
        ViewCommand<ProfileReleaseVideoAppealsView>("showRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideoAppealsView) {
            view.showRefreshView()
        }
    }

    inner class HideRefreshViewCommand() :
        ViewCommand<ProfileReleaseVideoAppealsView>("hideRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideoAppealsView) {
            view.hideRefreshView()
        }
    }

    /**
     * Applied once and then dropped, so reattaching a view does not reopen the video.
     */
    inner class ShowVideoCommand(val video: ReleaseVideo) :
        ViewCommand<ProfileReleaseVideoAppealsView>("showVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideoAppealsView) {
            view.showVideo(video)
        }
    }

    /**
     * One-time delivery keeps a failure message from showing again after reattach.
     */
    inner class OnFailedCommand() :
        ViewCommand<ProfileReleaseVideoAppealsView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideoAppealsView) {
            view.onFailed()
        }
    }
}
