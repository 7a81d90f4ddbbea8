/*
 * Implements the franchise screen's view as Moxy's view state: each call is recorded as a command,
 * handed to every attached view, and kept or dropped by its strategy for views that attach later.
 * The four indicator commands use AddToEndSingleStrategy and keep only the latest of each class;
 * onRelease and onFailed are one-shot.
 */
package com.oblelio.anixart.presentation.main.related

import com.oblelio.anixart.database.entity.release.Release
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `RelatedView$$State` : MvpViewState<RelatedView>(), RelatedView {

    override fun showProgressView() {
        ShowProgressViewCommand().run {
            // Recorded first, so the command is not lost when no view is attached.
            viewCommands.beforeApply(this)

            // Without a view, the method stops here and the queue replays the command on attach.
            if (hasNotView()) return

            for (view in views) {
                view.showProgressView()
            }

            // Tells the strategy the command was delivered; one-shot commands leave the queue
            // here.
            viewCommands.afterApply(this)
        }
    }

    /**
     * A separate class from the show command, so both can sit in the queue and replay in the order
     * they were called.
     */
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

    override fun onRelease(release: Release) {
        // The release is captured in the command, so a replay opens the same one.
        OnReleaseCommand(release).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onRelease(release)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onFailed() {
        // A failure raised while detached is shown once, on the next attach.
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
     * Tag and strategy are fixed per class here, matching the annotations on RelatedView.
     */
    inner class ShowProgressViewCommand() :
        ViewCommand<RelatedView>("showProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RelatedView) {
            view.showProgressView()
        }
    }

    inner class HideProgressViewCommand() :
        ViewCommand<RelatedView>("hideProgressView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RelatedView) {
            view.hideProgressView()
        }
    }

    inner class ShowRefreshViewCommand() :
        ViewCommand<RelatedView>("showRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RelatedView) {
            view.showRefreshView()
        }
    }

    inner class HideRefreshViewCommand() :
        ViewCommand<RelatedView>("hideRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RelatedView) {
            view.hideRefreshView()
        }
    }

    inner class OnReleaseCommand(val release: Release) :
        ViewCommand<RelatedView>("onRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RelatedView) {
            view.onRelease(release)
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<RelatedView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RelatedView) {
            view.onFailed()
        }
    }
}
