/*
 * Implements HomeTabView for HomeTabPresenter: each call builds a command carrying its arguments,
 * lets its strategy update the queue, forwards it to every attached view and then calls
 * afterApply. The four loading and refresh calls are replaced by tag, which is the method name, so
 * at most one of each waits for a new view. Failure, release click and the two beta clicks are
 * one-shot and leave the queue after delivery.
 */
package com.oblelio.anixart.presentation.main.home

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command before it is delivered, so a view that attaches later
 * receives the commands its strategy still holds.
 */
class `HomeTabView$$State` : MvpViewState<HomeTabView>(), HomeTabView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a one-shot command such as onFailed stays queued
        // until a view attaches.
        if (hasNotView()) return
        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand() :
        ViewCommand<HomeTabView>("showLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: HomeTabView) = view.showLoading()
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() :
        ViewCommand<HomeTabView>("hideLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: HomeTabView) = view.hideLoading()
    }

    /**
     * showRefresh and showLoading have separate tags; the presenter can send both in one load, and
     * each keeps its own queued entry.
     */
    override fun showRefresh() {
        val command = ShowRefreshCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.showRefresh()
        viewCommands.afterApply(command)
    }

    inner class ShowRefreshCommand() :
        ViewCommand<HomeTabView>("showRefresh", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: HomeTabView) = view.showRefresh()
    }

    /**
     * Queue example: showRefresh then hideRefresh leaves both, in that order, so a view attaching
     * afterwards shows the refresh and then hides it.
     */
    override fun hideRefresh() {
        val command = HideRefreshCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideRefresh()
        viewCommands.afterApply(command)
    }

    inner class HideRefreshCommand() :
        ViewCommand<HomeTabView>("hideRefresh", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: HomeTabView) = view.hideRefresh()
    }

    /**
     * Two failures with no view attached both stay queued and both replay, one after the other,
     * then each is removed.
     */
    override fun onFailed() {
        val command = OnFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFailed()
        viewCommands.afterApply(command)
    }

    inner class OnFailedCommand() :
        ViewCommand<HomeTabView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeTabView) = view.onFailed()
    }

    /**
     * The id is stored in the command, so a click with no view attached still reaches the next
     * view, once.
     */
    override fun onReleaseClick(id: Long) {
        val command = OnReleaseClickCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onReleaseClick(id)
        viewCommands.afterApply(command)
    }

    inner class OnReleaseClickCommand(val id: Long) :
        ViewCommand<HomeTabView>("onReleaseClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeTabView) = view.onReleaseClick(id)
    }

    override fun onBetaPrimaryClick() {
        val command = OnBetaPrimaryClickCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onBetaPrimaryClick()
        viewCommands.afterApply(command)
    }

    inner class OnBetaPrimaryClickCommand() :
        ViewCommand<HomeTabView>("onBetaPrimaryClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeTabView) = view.onBetaPrimaryClick()
    }

    override fun onBetaSecondaryClick() {
        val command = OnBetaSecondaryClickCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onBetaSecondaryClick()
        viewCommands.afterApply(command)
    }

    inner class OnBetaSecondaryClickCommand() :
        ViewCommand<HomeTabView>("onBetaSecondaryClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: HomeTabView) = view.onBetaSecondaryClick()
    }
}
