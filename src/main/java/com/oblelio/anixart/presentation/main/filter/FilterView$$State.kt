/*
 * Implements FilterView by wrapping each call in a ViewCommand: beforeApply records it in
 * viewCommands, each attached view gets the call, then afterApply lets the strategy keep or drop
 * it.
 */
package com.oblelio.anixart.presentation.main.filter

import com.oblelio.anixart.database.entity.CustomFilter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command before it is delivered, so a view that attaches later
 * receives the commands its strategy still holds.
 */
class `FilterView$$State` : MvpViewState<FilterView>(), FilterView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // With no view attached, afterApply is skipped and the command waits in viewCommands for
        // the next view.
        if (hasNotView()) return
        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }

    /**
     * showLoading and hideLoading carry different tags, so both can stay queued. For example,
     * show, hide, show leaves hide then show, and a new view ends with loading shown.
     */
    inner class ShowLoadingCommand() :
        ViewCommand<FilterView>("showLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: FilterView) = view.showLoading()
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() :
        ViewCommand<FilterView>("hideLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: FilterView) = view.hideLoading()
    }

    override fun onCustomFilterLoaded(filter: CustomFilter) {
        val command = OnCustomFilterLoadedCommand(filter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onCustomFilterLoaded(filter)
        viewCommands.afterApply(command)
    }

    /**
     * This is one-execution: once applied to a view it is dropped, so the loaded filter is not
     * refilled into the form when a view reattaches.
     */
    inner class OnCustomFilterLoadedCommand(val filter: CustomFilter) :
        ViewCommand<FilterView>("onCustomFilterLoaded", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterView) = view.onCustomFilterLoaded(filter)
    }
}
