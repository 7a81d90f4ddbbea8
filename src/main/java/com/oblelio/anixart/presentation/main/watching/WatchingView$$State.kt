package com.oblelio.anixart.presentation.main.watching

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Carries WatchingPresenter's calls to the watching screen: each is queued, run on every attached
 * view, then passed to afterApply. Progress calls share the tag "progress" and refresh calls the
 * tag "refresh", so the queue keeps only the latest of each pair, and a view attaching later gets
 * just the current progress and refresh state. onFailed and openRelease run once: made with no
 * view attached, they wait for the next view and are dropped after it.
 */
class `WatchingView$$State` : MvpViewState<WatchingView>(), WatchingView {
    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        viewCommands.beforeApply(command)
        // Without a view the command stays queued, and a later attach replays it.
        if (hasNotView()) return
        for (view in views) view.showProgressView()
        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideProgressView()
        viewCommands.afterApply(command)
    }

    override fun showRefreshView() {
        val command = ShowRefreshViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showRefreshView()
        viewCommands.afterApply(command)
    }

    override fun hideRefreshView() {
        val command = HideRefreshViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideRefreshView()
        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        val command = OnFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFailed()
        viewCommands.afterApply(command)
    }

    override fun openRelease(id: Long) {
        val command = OpenReleaseCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openRelease(id)
        viewCommands.afterApply(command)
    }

    inner class ShowProgressViewCommand() : ViewCommand<WatchingView>("progress", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: WatchingView) {
            view.showProgressView()
        }
    }

    /**
     * It shares its tag with ShowProgressViewCommand, so queuing a hide drops a queued show: show
     * then hide leaves just the hide.
     */
    inner class HideProgressViewCommand() : ViewCommand<WatchingView>("progress", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: WatchingView) {
            view.hideProgressView()
        }
    }

    inner class ShowRefreshViewCommand() : ViewCommand<WatchingView>("refresh", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: WatchingView) {
            view.showRefreshView()
        }
    }

    inner class HideRefreshViewCommand() : ViewCommand<WatchingView>("refresh", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: WatchingView) {
            view.hideRefreshView()
        }
    }

    inner class OnFailedCommand() : ViewCommand<WatchingView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WatchingView) {
            view.onFailed()
        }
    }

    /**
     * Holds the id so a delayed open still goes to the tapped release.
     */
    inner class OpenReleaseCommand(val id: Long) : ViewCommand<WatchingView>("openRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(view: WatchingView) {
            view.openRelease(id)
        }
    }

}
