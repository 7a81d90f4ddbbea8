/*
 * Mirrors each ScheduleView call as a command. The command is queued in viewCommands, delivered to
 * every attached view if there is one, then confirmed through afterApply.
 */
package com.oblelio.anixart.presentation.main.schedule

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records each view call as a command before it is delivered, so a view that attaches later
 * receives the commands its strategy still holds.
 */
class `ScheduleView$$State` : MvpViewState<ScheduleView>(), ScheduleView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // Returning here still leaves the command queued, so a loading toggle or failure sent
        // before the fragment attaches is not lost.
        if (hasNotView()) return
        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingleTagStrategy drops any queued command with the same tag and appends this one;
     * the tag is the first argument. For example, showLoading, hideLoading, showLoading leaves
     * hideLoading then showLoading.
     */
    inner class ShowLoadingCommand() :
        ViewCommand<ScheduleView>("showLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ScheduleView) = view.showLoading()
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() :
        ViewCommand<ScheduleView>("hideLoading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ScheduleView) = view.hideLoading()
    }

    override fun onFailed() {
        val command = OnFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFailed()
        viewCommands.afterApply(command)
    }

    inner class OnFailedCommand() :
        ViewCommand<ScheduleView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScheduleView) = view.onFailed()
    }

    override fun openRelease(targetId: Long) {
        val command = OpenReleaseCommand(targetId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openRelease(targetId)
        viewCommands.afterApply(command)
    }

    /**
     * The id travels in the command, so a click handled while detached still opens that release
     * once the view attaches, and only once.
     */
    inner class OpenReleaseCommand(val targetId: Long) :
        ViewCommand<ScheduleView>("openRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ScheduleView) = view.openRelease(targetId)
    }
}
