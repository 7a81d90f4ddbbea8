/*
 * Moxy view state for the password-restore screen. RestorePresenter calls its RestoreView methods,
 * and each call is queued as a command and given to all attached views. It is then removed once
 * delivered, so nothing repeats after a view reattaches.
 */
package com.oblelio.anixart.presentation.auth.restore

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Every method keeps the order beforeApply, delivery, afterApply; calling afterApply before the
 * no-view check would drop commands meant for a view that attaches later.
 */
open class `RestoreView$$State` : MvpViewState<RestoreView>(), RestoreView {

    override fun onShowLoading() {
        OnShowLoadingCommand("onShowLoading", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // With no view attached, afterApply is skipped and the queued command waits for the
            // next attach.
            if (hasNotView()) return

            for (view in views) {
                view.onShowLoading()
            }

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
     * Carries the login, email and hash, the same three values RestoreVerifyPresenter.verify takes
     * alongside the mailed code.
     */
    override fun onCodeSent(login: String, email: String, hash: String) {
        OnCodeSentCommand(login, email, hash, "onCodeSent", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // A code-sent result raised while the screen is detached is kept and given to the next
            // attached view once.
            if (hasNotView()) return

            for (view in views) {
                view.onCodeSent(login, email, hash)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Sent by RestorePresenter only for reply code 2.
     */
    override fun onAccountNotFound() {
        OnAccountNotFoundCommand("onAccountNotFound", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onAccountNotFound()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class OnShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<RestoreView>(tag, strategy) {
        override fun apply(view: RestoreView) {
            view.onShowLoading()
        }
    }

    inner class OnHideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<RestoreView>(tag, strategy) {
        override fun apply(view: RestoreView) {
            view.onHideLoading()
        }
    }

    /**
     * Holds the three values from the presenter so that apply can repeat the call unchanged.
     */
    inner class OnCodeSentCommand(val login: String, val email: String, val hash: String, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<RestoreView>(tag, strategy) {
        override fun apply(view: RestoreView) {
            view.onCodeSent(login, email, hash)
        }
    }

    inner class OnAccountNotFoundCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<RestoreView>(tag, strategy) {
        override fun apply(view: RestoreView) {
            view.onAccountNotFound()
        }
    }
}
