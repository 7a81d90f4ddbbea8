/*
 * Implements the tab's view interface by turning each call into a command object, passing it
 * through Moxy's command queue and then forwarding it to every attached view. Loading and refresh
 * calls use a tag strategy keyed by the method name, so the queue keeps one of each. Error, retry,
 * release, important-message and empty-button calls use a one-shot strategy and leave the queue
 * once delivered. Every method calls beforeApply before the view check, and afterApply only after
 * delivery. The command classes hold the arguments so the queue can replay them.
 */
package com.oblelio.anixart.presentation.main.home

import com.oblelio.anixart.database.entity.release.Release
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command before it is delivered, so a view that attaches later
 * receives the commands its strategy still holds.
 */
class CustomFilterTabViewState : MvpViewState<CustomFilterTabView>(), CustomFilterTabView {
    /**
     * Tag example: onShowLoading, hideLoading, onShowLoading in turn leave the queue as
     * hideLoading then onShowLoading, because the second onShowLoading removes the first; a view
     * attaching afterwards ends with loading shown.
     */
    override fun onShowLoading() {
        val command = OnShowLoadingCommand()
        // beforeApply lets the strategy place the command in the queue, and it runs even with no
        // view so that a later view still receives it.
        viewCommands.beforeApply(command)
        // With no view the method returns before afterApply; for the tag strategy nothing is lost,
        // since its afterApply does nothing.
        if (hasNotView()) return
        for (view in views) view.onShowLoading()
        viewCommands.afterApply(command)
    }

    /**
     * The first argument is the tag the strategy compares, so onShowLoading and hideLoading are
     * kept as separate entries and both replay in recorded order.
     */
    inner class OnShowLoadingCommand() :
        ViewCommand<CustomFilterTabView>("onShowLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CustomFilterTabView) = view.onShowLoading()
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() :
        ViewCommand<CustomFilterTabView>("hideLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CustomFilterTabView) = view.hideLoading()
    }

    override fun onShowRefreshLoading() {
        val command = OnShowRefreshLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowRefreshLoading()
        viewCommands.afterApply(command)
    }

    inner class OnShowRefreshLoadingCommand() :
        ViewCommand<CustomFilterTabView>("onShowRefreshLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CustomFilterTabView) = view.onShowRefreshLoading()
    }

    override fun hideRefresh() {
        val command = HideRefreshCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideRefresh()
        viewCommands.afterApply(command)
    }

    inner class HideRefreshCommand() :
        ViewCommand<CustomFilterTabView>("hideRefresh", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: CustomFilterTabView) = view.hideRefresh()
    }

    /**
     * One-shot: beforeApply queues it and afterApply removes it once the views have it; with no
     * view, the early return leaves it queued, so the next view sees the error once.
     */
    override fun onShowError(message: String?) {
        val command = OnShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onShowError(message)
        viewCommands.afterApply(command)
    }

    /**
     * Keeps the message, null included, so a queued error replays with the same text.
     */
    inner class OnShowErrorCommand(val message: String?) :
        ViewCommand<CustomFilterTabView>("onShowError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CustomFilterTabView) = view.onShowError(message)
    }

    override fun onRetryClick() {
        val command = OnRetryClickCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onRetryClick()
        viewCommands.afterApply(command)
    }

    inner class OnRetryClickCommand() :
        ViewCommand<CustomFilterTabView>("onRetryClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CustomFilterTabView) = view.onRetryClick()
    }

    /**
     * The command holds the release until it is delivered, so a click made while no view is
     * attached still reaches the next view once.
     */
    override fun onReleaseClick(release: Release) {
        val command = OnReleaseClickCommand(release)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onReleaseClick(release)
        viewCommands.afterApply(command)
    }

    inner class OnReleaseClickCommand(val release: Release) :
        ViewCommand<CustomFilterTabView>("onReleaseClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CustomFilterTabView) = view.onReleaseClick(release)
    }

    override fun onImportantMessage(impMessageLink: String) {
        val command = OnImportantMessageCommand(impMessageLink)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onImportantMessage(impMessageLink)
        viewCommands.afterApply(command)
    }

    inner class OnImportantMessageCommand(val impMessageLink: String) :
        ViewCommand<CustomFilterTabView>("onImportantMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CustomFilterTabView) = view.onImportantMessage(impMessageLink)
    }

    override fun onEmptyButtonClick() {
        val command = OnEmptyButtonClickCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onEmptyButtonClick()
        viewCommands.afterApply(command)
    }

    inner class OnEmptyButtonClickCommand() :
        ViewCommand<CustomFilterTabView>("onEmptyButtonClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: CustomFilterTabView) = view.onEmptyButtonClick()
    }
}
