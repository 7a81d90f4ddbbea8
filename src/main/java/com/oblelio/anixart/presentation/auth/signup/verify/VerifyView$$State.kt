/*
 * Moxy view state for the sign-up confirmation screen. VerifyPresenter's calls turn into commands
 * that are queued, given to every attached view and then removed. Each is seen once, and one
 * raised while detached waits for the next attach.
 */
package com.oblelio.anixart.presentation.auth.signup.verify

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Its loading methods are showLoading and hideLoading, without the on prefix the other auth views
 * use, so their command tags differ too.
 */
open class `VerifyView$$State` : MvpViewState<VerifyView>(), VerifyView {

    override fun showLoading() {
        ShowLoadingCommand("showLoading", OneExecutionStateStrategy::class.java).run {
            // Queued before the check below, so a show-loading raised with no view attached still
            // reaches the next one.
            viewCommands.beforeApply(this)

            // With no view attached, afterApply is skipped and the queued command waits for the
            // next attach.
            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            // afterApply removes the delivered command, so reattaching does not show loading
            // again.
            viewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand("hideLoading", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * VerifyPresenter sends this after saving the new account's profile and token.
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
     * Sent for reply code 2 from the verify call.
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

    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<VerifyView>(tag, strategy) {
        override fun apply(view: VerifyView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<VerifyView>(tag, strategy) {
        override fun apply(view: VerifyView) {
            view.hideLoading()
        }
    }

    inner class OnSignInSuccessCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<VerifyView>(tag, strategy) {
        override fun apply(view: VerifyView) {
            view.onSignInSuccess()
        }
    }

    /**
     * apply is what Moxy runs when it replays this queued command to a newly attached view.
     */
    inner class OnWrongCodeCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<VerifyView>(tag, strategy) {
        override fun apply(view: VerifyView) {
            view.onWrongCode()
        }
    }
}
