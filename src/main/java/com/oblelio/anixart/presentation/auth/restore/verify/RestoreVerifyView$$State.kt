/*
 * Moxy view state for the restore-confirmation screen. RestoreVerifyPresenter's calls become
 * commands that are queued, passed to each attached view and then removed, so each reaches the
 * views once.
 */
package com.oblelio.anixart.presentation.auth.restore.verify

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * None of the four commands takes an argument, so each command object carries only its tag and
 * strategy.
 */
open class `RestoreVerifyView$$State` : MvpViewState<RestoreVerifyView>(), RestoreVerifyView {

    override fun onShowLoading() {
        OnShowLoadingCommand("onShowLoading", OneExecutionStateStrategy::class.java).run {
            // Queuing has to come before the attached-view check; in the other order, a command
            // raised with no view attached would be lost.
            viewCommands.beforeApply(this)

            // With no view attached, afterApply is skipped and the queued command waits for the
            // next attach.
            if (hasNotView()) return

            for (view in views) {
                view.onShowLoading()
            }

            // Removing the command after delivery keeps a finished show-loading from being
            // replayed when a view attaches again.
            viewCommands.afterApply(this)
        }
    }

    override fun onHideLoading() {
        OnHideLoadingCommand("onHideLoading", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onHideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * RestoreVerifyPresenter sends this only after the profile and token are saved.
     */
    override fun onSignInSuccess() {
        OnSignInSuccessCommand("onSignInSuccess", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onSignInSuccess()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Sent by RestoreVerifyPresenter for reply code 2.
     */
    override fun onWrongCode() {
        OnWrongCodeCommand("onWrongCode", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onWrongCode()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class OnShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<RestoreVerifyView>(tag, strategy) {
        override fun apply(view: RestoreVerifyView) {
            view.onShowLoading()
        }
    }

    inner class OnHideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<RestoreVerifyView>(tag, strategy) {
        override fun apply(view: RestoreVerifyView) {
            view.onHideLoading()
        }
    }

    /**
     * apply is the replay path: Moxy calls it for a queued command when a view attaches.
     */
    inner class OnSignInSuccessCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<RestoreVerifyView>(tag, strategy) {
        override fun apply(view: RestoreVerifyView) {
            view.onSignInSuccess()
        }
    }

    /**
     * Same shape as the other commands; its tag is the method name.
     */
    inner class OnWrongCodeCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<RestoreVerifyView>(tag, strategy) {
        override fun apply(view: RestoreVerifyView) {
            view.onWrongCode()
        }
    }
}
