/*
 * Each method builds a command, records it in the queue, and stops if no view is attached;
 * otherwise it delivers the command to every view and notifies the queue. Progress and refresh
 * commands use AddToEndSingleTagStrategy, which keeps only the latest command with the same tag;
 * onFailed and openRelease are one-shot.
 */
package com.oblelio.anixart.presentation.main.recommendation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command before it is delivered, so a view that attaches later
 * receives the commands its strategy still holds.
 */
class `RecommendationView$$State` : MvpViewState<RecommendationView>(), RecommendationView {
    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply; the recorded command waits in the queue for a view to
        // attach.
        if (hasNotView()) return
        for (view in views) view.showProgress()
        // For one-shot commands, this is where the queue drops them after delivery.
        viewCommands.afterApply(command)
    }

    /**
     * Each method has its own tag, so showProgress and hideProgress do not replace each other:
     * both stay in call order, and a replay ends with the progress hidden.
     */
    inner class ShowProgressCommand() :
        ViewCommand<RecommendationView>("showProgress", AddToEndSingleTagStrategy::class.java) {
        /**
         * Used by the queue for replay; the direct path in showProgress calls the views itself.
         */
        override fun apply(view: RecommendationView) = view.showProgress()
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgress()
        viewCommands.afterApply(command)
    }

    inner class HideProgressCommand() :
        ViewCommand<RecommendationView>("hideProgress", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: RecommendationView) = view.hideProgress()
    }

    override fun showRefresh() {
        val command = ShowRefreshCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showRefresh()
        viewCommands.afterApply(command)
    }

    inner class ShowRefreshCommand() :
        ViewCommand<RecommendationView>("showRefresh", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: RecommendationView) = view.showRefresh()
    }

    override fun hideRefresh() {
        val command = HideRefreshCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideRefresh()
        viewCommands.afterApply(command)
    }

    inner class HideRefreshCommand() :
        ViewCommand<RecommendationView>("hideRefresh", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: RecommendationView) = view.hideRefresh()
    }

    override fun onFailed() {
        val command = OnFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFailed()
        viewCommands.afterApply(command)
    }

    /**
     * One-shot: a failure raised while detached reaches the next attached view once and is then
     * dropped.
     */
    inner class OnFailedCommand() :
        ViewCommand<RecommendationView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecommendationView) = view.onFailed()
    }

    override fun openRelease(id: Long) {
        val command = OpenReleaseCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openRelease(id)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the id, so a delayed delivery opens the release that was clicked.
     */
    inner class OpenReleaseCommand(val id: Long) :
        ViewCommand<RecommendationView>("openRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(view: RecommendationView) = view.openRelease(id)
    }
}
