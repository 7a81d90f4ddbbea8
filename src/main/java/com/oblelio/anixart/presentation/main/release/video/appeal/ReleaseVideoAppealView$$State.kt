/*
 * Records ReleaseVideoAppealView calls as Moxy commands and forwards them to attached views,
 * leaving them queued when none is attached. Unlike the other view states here, each command class
 * fixes its own tag and strategy, so callers pass only the call's arguments.
 */
package com.oblelio.anixart.presentation.main.release.video.appeal

import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ReleaseVideoAppealView$$State` : MvpViewState<ReleaseVideoAppealView>(), ReleaseVideoAppealView {

    override fun onLoading() {
        // OnLoadingCommand and OnLoadingFinishedCommand are different classes, and
        // AddToEndSingleStrategy replaces by class, so both can sit in the queue; after onLoading,
        // onLoadingFinished and onLoading the queue holds onLoadingFinished then onLoading, and
        // replay ends in the loading state.
        OnLoadingCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onLoadingFinished() {
        OnLoadingFinishedCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onLoadingFinished()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showCategories(categories: List<ReleaseVideoCategory>) {
        // Only the newest category list is kept for replay, and replay hands back the list object
        // passed in.
        ShowCategoriesCommand(categories).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showCategories(categories)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onAppealSent() {
        // Sent and error results run once, so a reattached view does not see the same result
        // twice.
        OnAppealSentCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onAppealSent()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onAppealError(code: Int) {
        // The code is stored in the command, so a held error reaches the view with the same value.
        OnAppealErrorCommand(code).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onAppealError(code)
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
     * The tag and strategy are fixed here instead of being passed in by the caller.
     */
    inner class OnLoadingCommand() :
        ViewCommand<ReleaseVideoAppealView>("onLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseVideoAppealView) {
            view.onLoading()
        }
    }

    inner class OnLoadingFinishedCommand() :
        ViewCommand<ReleaseVideoAppealView>("onLoadingFinished", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseVideoAppealView) {
            view.onLoadingFinished()
        }
    }

    inner class ShowCategoriesCommand(val categories: List<ReleaseVideoCategory>) :
        ViewCommand<ReleaseVideoAppealView>("showCategories", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReleaseVideoAppealView) {
            view.showCategories(categories)
        }
    }

    inner class OnAppealSentCommand() :
        ViewCommand<ReleaseVideoAppealView>("onAppealSent", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReleaseVideoAppealView) {
            view.onAppealSent()
        }
    }

    /**
     * Holds the error code for replay; OneExecutionStateStrategy drops the command after delivery.
     */
    inner class OnAppealErrorCommand(val code: Int) :
        ViewCommand<ReleaseVideoAppealView>("onAppealError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReleaseVideoAppealView) {
            view.onAppealError(code)
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<ReleaseVideoAppealView>("onFailed", OneExecutionStateStrategy::class.java) {
        /**
         * Repeats the onFailed call on a view that attaches after the failure.
         */
        override fun apply(view: ReleaseVideoAppealView) {
            view.onFailed()
        }
    }
}
