/*
 * Moxy view state for TorlookView: each hideLoading call is recorded as a command under the
 * "loading" tag, sent to every attached view, and kept for views that attach later.
 */
package com.oblelio.anixart.presentation.main.episodes.torlook

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

class `TorlookView$$State` : MvpViewState<TorlookView>(), TorlookView {
    override fun hideLoading() {
        val command = HideLoadingCommand()
        viewCommands.beforeApply(command)
        // With no view attached, the recorded command stays queued for replay.
        if (hasNotView()) return
        for (view in views) view.hideLoading()
        viewCommands.afterApply(command)
    }

    inner class HideLoadingCommand() : ViewCommand<TorlookView>("loading", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: TorlookView) {
            view.hideLoading()
        }
    }
}
