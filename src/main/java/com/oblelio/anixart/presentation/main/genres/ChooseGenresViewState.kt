/*
 * Moxy view state that records each onCheckOrUncheck call as a tagged command and forwards it to
 * every attached view.
 */
package com.oblelio.anixart.presentation.main.genres

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategy

open class ChooseGenresViewState : MvpViewState<ChooseGenresView>(), ChooseGenresView {
    override fun onCheckOrUncheck() {
        // Under this strategy only the newest command tagged onCheckOrUncheck is kept for replay.
        val command = OnCheckOrUncheckCommand("onCheckOrUncheck", AddToEndSingleTagStrategy::class.java)
        // The command is recorded before the view check, so a call made while no view is attached
        // is still replayed on attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.onCheckOrUncheck()
        }
        viewCommands.afterApply(command)
    }

    inner class OnCheckOrUncheckCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ChooseGenresView>(tag, strategy) {
        override fun apply(view: ChooseGenresView) {
            view.onCheckOrUncheck()
        }
    }
}
