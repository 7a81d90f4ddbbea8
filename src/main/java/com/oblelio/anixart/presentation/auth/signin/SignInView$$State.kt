/*
 * Moxy view state for the sign-in screen. SignInPresenter calls these SignInView methods, and each
 * call becomes a command queued under OneExecutionStateStrategy. The command is handed to every
 * attached view and removed afterwards. A reattached view never sees a command twice, and a
 * detached screen gets what it missed on the next attach.
 */
package com.oblelio.anixart.presentation.auth.signin

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The presenter reaches this through viewState, while the real views come and go through Moxy's
 * attach and detach.
 */
open class `SignInView$$State` : MvpViewState<SignInView>(), SignInView {

    override fun onShowLoading() {
        OnShowLoadingCommand("onShowLoading", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // With no view attached, afterApply is skipped and the queued command waits for the
            // next attach.
            if (hasNotView()) return

            // Each attached view gets the call; with several attached, all of them do.
            for (view in views) {
                view.onShowLoading()
            }

            // Run only after delivery, afterApply takes the command back out of the queue.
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
     * Sent after SignInPresenter has saved the profile and token, so the view can count on them
     * being stored.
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
     * Covers reply codes 2 and 3 from SignInPresenter.
     */
    override fun onWrongLoginOrPassword() {
        OnWrongLoginOrPasswordCommand("onWrongLoginOrPassword", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onWrongLoginOrPassword()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Sent when the reply code equals Response.PERM_BANNED.
     */
    override fun onBanned() {
        OnBannedCommand("onBanned", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // A ban or wrong-password result raised while detached waits in the queue and is shown
            // to the next view once.
            if (hasNotView()) return

            for (view in views) {
                view.onBanned()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class OnShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignInView>(tag, strategy) {
        override fun apply(view: SignInView) {
            view.onShowLoading()
        }
    }

    inner class OnHideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignInView>(tag, strategy) {
        override fun apply(view: SignInView) {
            view.onHideLoading()
        }
    }

    inner class OnSignInSuccessCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignInView>(tag, strategy) {
        override fun apply(view: SignInView) {
            view.onSignInSuccess()
        }
    }

    /**
     * Like every command here, apply mirrors the direct call, so a replay matches live delivery.
     */
    inner class OnWrongLoginOrPasswordCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignInView>(tag, strategy) {
        override fun apply(view: SignInView) {
            view.onWrongLoginOrPassword()
        }
    }

    inner class OnBannedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignInView>(tag, strategy) {
        override fun apply(view: SignInView) {
            view.onBanned()
        }
    }
}
