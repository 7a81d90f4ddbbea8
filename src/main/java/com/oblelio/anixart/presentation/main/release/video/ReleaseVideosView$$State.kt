/*
 * Turns every ReleaseVideosView call into a Moxy command, queues it under the strategy it carries,
 * then delivers it to each attached view or, with none attached, leaves it queued for the next
 * attach. Empty state, loading and the appeal flag are tagged state that a returning view rebuilds
 * from the newest command per tag, while failure, video, category and link calls are delivered
 * once.
 */
package com.oblelio.anixart.presentation.main.release.video

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Callers use this class in place of the view, so no call reaches a view that is not attached.
 */
open class `ReleaseVideosView$$State` : MvpViewState<ReleaseVideosView>(), ReleaseVideosView {

    override fun showEmptyState() {
        // showEmptyState and hideEmptyState share the tag "empty", so the queue holds at most one
        // of them.
        ShowEmptyStateCommand("empty", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // Stopping here leaves the command queued; afterApply runs only once views have
            // received it.
            if (hasNotView()) return

            for (view in views) {
                view.showEmptyState()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideEmptyState() {
        HideEmptyStateCommand("empty", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideEmptyState()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showLoading() {
        // The "loading" tag is separate from "empty", so loading and empty-state commands do not
        // replace each other.
        ShowLoadingCommand("loading", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand("loading", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun setCanAppeal(canAppeal: Boolean) {
        // setCanAppeal has its own "appeal" tag: calling it with true and then false leaves only
        // the false command, so a reattached view gets false.
        SetCanAppealCommand(canAppeal, "appeal", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.setCanAppeal(canAppeal)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onFailed() {
        // One execution: the command is queued in beforeApply and removed by afterApply once
        // delivered.
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showVideo(video: ReleaseVideo) {
        // The video is captured in the command, so a pending showVideo replays with the same
        // object.
        ShowVideoCommand(video, "showVideo", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showVideo(video)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openUrl(url: String) {
        // A held openUrl keeps the url string, so the link opened on the next attach is the one
        // given here.
        OpenUrlCommand(url, "openUrl", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.openUrl(url)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showCategory(category: ReleaseVideoCategory) {
        // Category selection is one-execution too, so it is not repeated when a view reattaches
        // later.
        ShowCategoryCommand(category, "showCategory", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showCategory(category)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replays showEmptyState; this and the other commands without arguments carry only a tag and a
     * strategy.
     */
    inner class ShowEmptyStateCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseVideosView>(tag, strategy) {
        override fun apply(view: ReleaseVideosView) {
            view.showEmptyState()
        }
    }

    inner class HideEmptyStateCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseVideosView>(tag, strategy) {
        override fun apply(view: ReleaseVideosView) {
            view.hideEmptyState()
        }
    }

    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseVideosView>(tag, strategy) {
        override fun apply(view: ReleaseVideosView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseVideosView>(tag, strategy) {
        override fun apply(view: ReleaseVideosView) {
            view.hideLoading()
        }
    }

    /**
     * Keeps the flag value so replay restores the last appeal state exactly.
     */
    inner class SetCanAppealCommand(val canAppeal: Boolean, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseVideosView>(tag, strategy) {
        override fun apply(view: ReleaseVideosView) {
            view.setCanAppeal(canAppeal)
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseVideosView>(tag, strategy) {
        override fun apply(view: ReleaseVideosView) {
            view.onFailed()
        }
    }

    inner class ShowVideoCommand(val video: ReleaseVideo, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseVideosView>(tag, strategy) {
        override fun apply(view: ReleaseVideosView) {
            view.showVideo(video)
        }
    }

    /**
     * The url is stored as given, and apply passes it on unchanged.
     */
    inner class OpenUrlCommand(val url: String, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseVideosView>(tag, strategy) {
        override fun apply(view: ReleaseVideosView) {
            view.openUrl(url)
        }
    }

    /**
     * apply hands the stored category back to showCategory when the queue replays it.
     */
    inner class ShowCategoryCommand(val category: ReleaseVideoCategory, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseVideosView>(tag, strategy) {
        override fun apply(view: ReleaseVideosView) {
            view.showCategory(category)
        }
    }
}
