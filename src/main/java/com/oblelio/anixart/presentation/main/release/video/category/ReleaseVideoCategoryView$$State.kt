/*
 * Implements ReleaseVideoCategoryView by turning each call into a Moxy command. The command is
 * queued in viewCommands, then delivered to every attached view, then passed to afterApply. With
 * no view attached, the method returns after queuing, so the command waits for the next attach.
 * Progress and refresh toggles use AddToEndSingleStrategy, while showVideo and onFailed use
 * OneExecutionStateStrategy.
 */
package com.oblelio.anixart.presentation.main.release.video.category

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ReleaseVideoCategoryView$$State` : MvpViewState<ReleaseVideoCategoryView>(), ReleaseVideoCategoryView {

    override fun showProgressView() {
        ShowProgressViewCommand().run {
            // Queuing comes before the attached-view check; swapping the two would drop every call
            // made while the screen is detached.
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showProgressView()
            }

            // afterApply lets the strategy react to the delivery, and for the one-shot commands
            // below this is the point where they leave the queue.
            viewCommands.afterApply(this)
        }
    }

    override fun hideProgressView() {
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
     * AddToEndSingleStrategy keeps at most one command of this class, placed at the end of the
     * queue. Show and hide are separate classes, so after show then hide both stay queued. A view
     * that attaches later replays them in that order and ends with progress hidden.
     */
    inner class ShowProgressViewCommand() :
        ViewCommand<ReleaseVideoCategoryView>("showProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseVideoCategoryView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand() :
        ViewCommand<ReleaseVideoCategoryView>("hideProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseVideoCategoryView) {
            view.hideProgressView()
        }
    }

    inner class ShowRefreshViewCommand() :
        ViewCommand<ReleaseVideoCategoryView>("showRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseVideoCategoryView) {
            view.showRefreshView()
        }
    }

    inner class HideRefreshViewCommand() :
        ViewCommand<ReleaseVideoCategoryView>("hideRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseVideoCategoryView) {
            view.hideRefreshView()
        }
    }

    /**
     * The video is stored in the command, so a queued showVideo reaches a later view with the same
     * object; the command is dropped after its first delivery.
     */
    inner class ShowVideoCommand(val video: ReleaseVideo) :
        ViewCommand<ReleaseVideoCategoryView>("showVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReleaseVideoCategoryView) {
            view.showVideo(video)
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<ReleaseVideoCategoryView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReleaseVideoCategoryView) {
            view.onFailed()
        }
    }
}
