/*
 * Moxy view state that stands in for EpisodesUpdatesView. Each call is wrapped as a tagged
 * ViewCommand, recorded in viewCommands and forwarded to every attached view. beforeApply lets the
 * command's strategy place it in the queue, and afterApply lets the strategy act again once the
 * views have run it. With no view attached, the method returns right after beforeApply and skips
 * afterApply. The command stays queued, so Moxy can replay it through the inner command classes'
 * apply when a view attaches.
 */
package com.oblelio.anixart.presentation.main.episodes.updates

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

class `EpisodesUpdatesView$$State` : MvpViewState<EpisodesUpdatesView>(), EpisodesUpdatesView {

    /**
     * Under AddToEndSingleTagStrategy, a new command removes any queued command with the same tag
     * before being appended. Show and hide use different tags here, so neither replaces the other.
     */
    override fun showProgressView() {
        val command: ViewCommand<EpisodesUpdatesView?> =
            OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command: ViewCommand<EpisodesUpdatesView?> =
            OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideRefreshView() {
        val command: ViewCommand<EpisodesUpdatesView?> =
            OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideRefreshView()
        }

        viewCommands.afterApply(command)
    }

    override fun showRefreshView() {
        val command: ViewCommand<EpisodesUpdatesView?> =
            OnShowRefreshViewCommand("onShowRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRefreshView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy keeps onFailed in the queue only until it has been applied, so a
     * view that attaches later does not get the error again. With no view attached, it waits for
     * the first one.
     */
    override fun onFailed() {
        val command: ViewCommand<EpisodesUpdatesView?> =
            OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.onFailed()
        }

        viewCommands.afterApply(command)
    }

    inner class OnShowProgressViewCommand(tag: String, strategy: Class<out StateStrategy?>) :
        ViewCommand<EpisodesUpdatesView?>(tag, strategy) {
        /**
         * apply receives the view being restored and repeats the matching call on it; each inner
         * command class follows this same pattern.
         */
        override fun apply(view: EpisodesUpdatesView?) {
            view!!.showProgressView()
        }
    }

    inner class OnHideProgressViewCommand(tag: String, strategy: Class<out StateStrategy?>) :
        ViewCommand<EpisodesUpdatesView?>(tag, strategy) {
        override fun apply(view: EpisodesUpdatesView?) {
            view!!.hideProgressView()
        }
    }

    inner class OnShowRefreshViewCommand(tag: String, strategy: Class<out StateStrategy?>) :
        ViewCommand<EpisodesUpdatesView?>(tag, strategy) {
        override fun apply(view: EpisodesUpdatesView?) {
            view!!.showRefreshView()
        }
    }

    inner class OnHideRefreshViewCommand(tag: String, strategy: Class<out StateStrategy?>) :
        ViewCommand<EpisodesUpdatesView?>(tag, strategy) {
        override fun apply(view: EpisodesUpdatesView?) {
            view!!.hideRefreshView()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy?>) :
        ViewCommand<EpisodesUpdatesView?>(tag, strategy) {
        override fun apply(view: EpisodesUpdatesView?) {
            view!!.onFailed()
        }
    }
}
