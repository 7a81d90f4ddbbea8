/*
 * Carries TopTabPresenter's calls to the top-list page: each call is queued, run on every attached
 * view, and then its strategy is told it ran. The four spinner calls each keep their own
 * method-name tag, so a show and a hide of the same spinner can both stay queued, and a later view
 * replays them in call order. onFailed and onReleaseClick are delivered once and then dropped.
 */
package com.oblelio.anixart.presentation.main.top

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command before it is delivered, so a view that attaches later
 * receives the commands its strategy still holds.
 */
class `TopTabView$$State` : MvpViewState<TopTabView>(), TopTabView {
    override fun onShowLoadingView() {
        val command = OnShowLoadingViewCommand()
        viewCommands.beforeApply(command)
        // With no attached view the call ends after queuing, and the queue alone decides what a
        // later view sees.
        if (hasNotView()) return
        for (view in views) view.onShowLoadingView()
        viewCommands.afterApply(command)
    }

    /**
     * The tag is the method name, so a new show replaces only an older show, not a hide; for show,
     * hide, show the queue keeps hide then show, and a replay ends with the spinner visible.
     */
    inner class OnShowLoadingViewCommand() :
        ViewCommand<TopTabView>("onShowLoadingView", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TopTabView) = view.onShowLoadingView()
    }

    override fun onHideLoadingView() {
        val command = OnHideLoadingViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onHideLoadingView()
        viewCommands.afterApply(command)
    }

    inner class OnHideLoadingViewCommand() :
        ViewCommand<TopTabView>("onHideLoadingView", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TopTabView) = view.onHideLoadingView()
    }

    override fun onShowRefreshView() {
        val command = OnShowRefreshViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowRefreshView()
        viewCommands.afterApply(command)
    }

    inner class OnShowRefreshViewCommand() :
        ViewCommand<TopTabView>("onShowRefreshView", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TopTabView) = view.onShowRefreshView()
    }

    override fun onHideRefreshView() {
        val command = OnHideRefreshViewCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onHideRefreshView()
        viewCommands.afterApply(command)
    }

    inner class OnHideRefreshViewCommand() :
        ViewCommand<TopTabView>("onHideRefreshView", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TopTabView) = view.onHideRefreshView()
    }

    override fun onFailed() {
        val command = OnFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFailed()
        // For one-shot commands this removes the command from the queue, so a failure already
        // shown is not shown again when a view attaches.
        viewCommands.afterApply(command)
    }

    inner class OnFailedCommand() :
        ViewCommand<TopTabView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TopTabView) = view.onFailed()
    }

    override fun onReleaseClick(id: Long) {
        val command = OnReleaseClickCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onReleaseClick(id)
        viewCommands.afterApply(command)
    }

    /**
     * The release id is held so a view attaching after the tap still opens the right release.
     */
    inner class OnReleaseClickCommand(val id: Long) :
        ViewCommand<TopTabView>("onReleaseClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: TopTabView) = view.onReleaseClick(id)
    }
}
