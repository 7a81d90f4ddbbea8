/*
 * Stands between ProfileReleaseVideosTabPresenter and its views, turning each
 * ProfileReleaseVideosView call into a command. Each method records its command with beforeApply,
 * returns early when no view is attached, otherwise calls the same method on every attached view
 * and then calls afterApply. A command left queued while detached is replayed through its apply
 * method once a view attaches. All the indicator and completion commands use
 * AddToEndSingleStrategy, while showVideo and onFailed use OneExecutionStateStrategy, so those two
 * reach a view only once.
 */
package com.oblelio.anixart.presentation.main.profile.videos

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ProfileReleaseVideosView$$State` : MvpViewState<ProfileReleaseVideosView>(), ProfileReleaseVideosView {

    override fun showLoading() {
        ShowLoadingCommand().run {
            // Queued first, so the call survives even when no view is attached yet.
            viewCommands.beforeApply(this)

            // With no view attached the method stops here, and afterApply is left for the replay.
            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            // afterApply runs only after every attached view has handled the call.
            viewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        // Hide and show are separate command types, so a hide does not replace a queued show; both
        // replay in order.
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

    override fun onRefreshVideosComplete() {
        // Recorded like the indicator commands, so the latest completion call replays to a view
        // that attaches later.
        OnRefreshVideosCompleteCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onRefreshVideosComplete()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onRefreshFeedComplete() {
        // Follows the same record, forward and settle steps as the other calls.
        OnRefreshFeedCompleteCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onRefreshFeedComplete()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showVideo(video: ReleaseVideo) {
        // The video travels inside the command, so a replay shows the same video.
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
     * Under AddToEndSingleStrategy an earlier queued command of this type is removed, so only the
     * latest replays.
     */
    inner class ShowLoadingCommand() :
        ViewCommand<ProfileReleaseVideosView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideosView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand() :
        ViewCommand<ProfileReleaseVideosView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideosView) {
            view.hideLoading()
        }
    }

    inner class ShowRefreshCommand() :
        ViewCommand<ProfileReleaseVideosView>("showRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideosView) {
            view.showRefresh()
        }
    }

    inner class HideRefreshCommand() :
        ViewCommand<ProfileReleaseVideosView>("hideRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideosView) {
            view.hideRefresh()
        }
    }

    /**
     * Uses AddToEndSingleStrategy like the indicators, so a reattached view receives the latest
     * completion call again.
     */
    inner class OnRefreshVideosCompleteCommand() :
        ViewCommand<ProfileReleaseVideosView>("onRefreshVideosComplete", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideosView) {
            view.onRefreshVideosComplete()
        }
    }

    inner class OnRefreshFeedCompleteCommand() :
        ViewCommand<ProfileReleaseVideosView>("onRefreshFeedComplete", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideosView) {
            view.onRefreshFeedComplete()
        }
    }

    /**
     * Applied once and then dropped, so reattaching a view does not reopen the video.
     */
    inner class ShowVideoCommand(val video: ReleaseVideo) :
        ViewCommand<ProfileReleaseVideosView>("showVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideosView) {
            view.showVideo(video)
        }
    }

    /**
     * A failure message is delivered once and not repeated after reattach.
     */
    inner class OnFailedCommand() :
        ViewCommand<ProfileReleaseVideosView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileReleaseVideosView) {
            view.onFailed()
        }
    }
}
