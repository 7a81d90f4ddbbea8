/*
 * Implements FilteredView with Moxy commands: beforeApply records each call, every attached view
 * receives it, then afterApply runs. Loading commands keep their latest copy per tag for views
 * that attach later. onFailed and onReleaseClick are one-execution, so a failure or click acts
 * once and is not replayed after it has been applied.
 */
package com.oblelio.anixart.presentation.main.filtered

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command before it is delivered, so a view that attaches later
 * receives the commands its strategy still holds.
 */
class `FilteredView$$State` : MvpViewState<FilteredView>(), FilteredView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and afterApply is not reached.
        if (hasNotView()) return
        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand() :
        ViewCommand<FilteredView>("showLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: FilteredView) = view.showLoading()
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() :
        ViewCommand<FilteredView>("hideLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: FilteredView) = view.hideLoading()
    }

    override fun onFailed() {
        val command = OnFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFailed()
        viewCommands.afterApply(command)
    }

    /**
     * A failure raised while no view is attached is applied by the first view that attaches, then
     * dropped.
     */
    inner class OnFailedCommand() :
        ViewCommand<FilteredView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilteredView) = view.onFailed()
    }

    override fun onReleaseClick(id: Long) {
        val command = OnReleaseClickCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onReleaseClick(id)
        viewCommands.afterApply(command)
    }

    /**
     * Carries the clicked id, so a delayed apply still opens the same release.
     */
    inner class OnReleaseClickCommand(val id: Long) :
        ViewCommand<FilteredView>("onReleaseClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilteredView) = view.onReleaseClick(id)
    }
}
