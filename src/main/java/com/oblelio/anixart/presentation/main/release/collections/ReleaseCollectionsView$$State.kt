/*
 * Queues each ReleaseCollectionsView call as a Moxy command under its strategy and forwards it to
 * the attached views, returning early when none is attached so the queue can replay it on the next
 * attach. Progress and refresh indicators are tagged, so only their latest state survives, while
 * failure, item navigation and refresh requests run once.
 */
package com.oblelio.anixart.presentation.main.release.collections

import com.oblelio.anixart.database.entity.collection.Collection
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Stands in for the view: each override records the call before delivering it, and afterApply
 * drops only delivered one-execution commands.
 */
open class `ReleaseCollectionsView$$State` : MvpViewState<ReleaseCollectionsView>(), ReleaseCollectionsView {

    override fun showProgress() {
        // progress and refresh are separate tags: showProgress, then showRefresh, then
        // hideProgress leaves the queue as showRefresh followed by hideProgress, and both are
        // replayed.
        ShowProgressCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, so an undelivered command stays queued.
            if (hasNotView()) return

            for (view in views) {
                view.showProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideProgress() {
        HideProgressCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showRefresh() {
        ShowRefreshCommand("refresh", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefresh() {
        HideRefreshCommand("refresh", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onFailed() {
        // A failure reported while no view is attached waits in the queue and is shown once on the
        // next attach.
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onCollection(collection: Collection) {
        // Carries the clicked collection, so a held navigation opens the same one when it replays.
        OnCollectionCommand(collection, "onCollection", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCollection(collection)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onRefresh() {
        // One-execution commands are not merged: repeated calls while detached queue separately,
        // and each replays once.
        OnRefreshCommand("onRefresh", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * apply repeats the showProgress call for a view that attaches after the command was queued.
     */
    inner class ShowProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCollectionsView>(tag, strategy) {
        override fun apply(view: ReleaseCollectionsView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCollectionsView>(tag, strategy) {
        override fun apply(view: ReleaseCollectionsView) {
            view.hideProgress()
        }
    }

    inner class ShowRefreshCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCollectionsView>(tag, strategy) {
        override fun apply(view: ReleaseCollectionsView) {
            view.showRefresh()
        }
    }

    inner class HideRefreshCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCollectionsView>(tag, strategy) {
        override fun apply(view: ReleaseCollectionsView) {
            view.hideRefresh()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCollectionsView>(tag, strategy) {
        override fun apply(view: ReleaseCollectionsView) {
            view.onFailed()
        }
    }

    /**
     * The collection is kept as a property because apply may run long after the original call.
     */
    inner class OnCollectionCommand(val collection: Collection, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCollectionsView>(tag, strategy) {
        override fun apply(view: ReleaseCollectionsView) {
            view.onCollection(collection)
        }
    }

    inner class OnRefreshCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCollectionsView>(tag, strategy) {
        override fun apply(view: ReleaseCollectionsView) {
            // Like every command here, apply makes only the single view call.
            view.onRefresh()
        }
    }
}
