/*
 * Carries calls to the streaming platform screen. Each call becomes a command in the queue, then
 * runs on every attached view, and then its strategy is told it ran. showLoading and hideLoading
 * share the tag "loading", so the queue holds only the latest of the two, and a view that attaches
 * later gets just that state. onFailed, openUrl and onThirdPartyPlatformClick run once: made with
 * no view attached, such a call waits in the queue, runs on the next attach and is then dropped.
 */
package com.oblelio.anixart.presentation.main.streaming

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `ReleaseStreamingPlatformView$$State` : MvpViewState<ReleaseStreamingPlatformView>(), ReleaseStreamingPlatformView {
    override fun showLoading() {
        val command = ShowLoadingCommand()
        viewCommands.beforeApply(command)
        // With no view the call ends here, and the queued command is what a later view receives.
        if (hasNotView()) return
        for (view in views) view.showLoading()
        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        val command = OnFailedCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onFailed()
        viewCommands.afterApply(command)
    }

    override fun openUrl(url: String) {
        // The url is kept in the command so a view attaching later opens the same address.
        val command = OpenUrlCommand(url)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.openUrl(url)
        viewCommands.afterApply(command)
    }

    override fun onThirdPartyPlatformClick() {
        val command = OnThirdPartyPlatformClickCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.onThirdPartyPlatformClick()
        viewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand() : ViewCommand<ReleaseStreamingPlatformView>("loading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ReleaseStreamingPlatformView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand() : ViewCommand<ReleaseStreamingPlatformView>("loading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ReleaseStreamingPlatformView) {
            view.hideLoading()
        }
    }

    inner class OnFailedCommand() : ViewCommand<ReleaseStreamingPlatformView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReleaseStreamingPlatformView) {
            view.onFailed()
        }
    }

    inner class OpenUrlCommand(val url: String) : ViewCommand<ReleaseStreamingPlatformView>("openUrl", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReleaseStreamingPlatformView) {
            view.openUrl(url)
        }
    }

    inner class OnThirdPartyPlatformClickCommand() : ViewCommand<ReleaseStreamingPlatformView>("onThirdPartyPlatformClick", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReleaseStreamingPlatformView) {
            view.onThirdPartyPlatformClick()
        }
    }

}
