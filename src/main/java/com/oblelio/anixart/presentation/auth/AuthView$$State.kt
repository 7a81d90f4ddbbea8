/*
 * Moxy view state for the auth screen. The presenter calls AuthView methods on it, and each call
 * becomes a command that is queued, handed at once to every attached view, and then dropped. Every
 * command uses OneExecutionStateStrategy. A view that attaches later therefore sees, once each
 * through the command's apply, only the commands that no view has yet received.
 */
package com.oblelio.anixart.presentation.auth

import java.util.HashMap

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Open and implementing AuthView, so it stands in for the view wherever the presenter calls
 * viewState.
 */
open class `AuthView$$State` : MvpViewState<AuthView>(), AuthView {

    override fun onShowLoading() {
        OnShowLoadingCommand("onShowLoading", OneExecutionStateStrategy::class.java).run {
            // beforeApply queues the command under its strategy; OneExecutionStateStrategy adds it
            // to the end of the queue.
            viewCommands.beforeApply(this)

            // With no view attached, afterApply is skipped and the queued command waits for the
            // next attach.
            if (hasNotView()) return

            // Attached views are called directly here; the command's apply is only used when the
            // queue is replayed to a view that attaches later.
            for (view in views) {
                view.onShowLoading()
            }

            // With OneExecutionStateStrategy, afterApply takes the command back out of the queue,
            // so a loading state already shown is not shown a second time on reattach.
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

    override fun onSignInSuccess() {
        OnSignInSuccessCommand("onSignInSuccess", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // A success raised while the screen is detached stays queued and reaches the next
            // attached view, once.
            if (hasNotView()) return

            for (view in views) {
                view.onSignInSuccess()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onSignInFailed() {
        OnSignInFailedCommand("onSignInFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onSignInFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Reached from AuthCompleteListener when the Firebase token task fails or yields no token.
     */
    override fun onFirebaseAuthFailed() {
        OnFirebaseAuthFailedCommand("onFirebaseAuthFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFirebaseAuthFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onVkSignUpRequired(response: HashMap<*, *>) {
        // The command holds the very map it was given, so a replay to a later view passes that
        // same map object.
        OnVkSignUpRequiredCommand(response, "onVkSignUpRequired", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onVkSignUpRequired(response)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onGoogleSignUpRequired(email: String, password: String) {
        // Email and password ride in the command, so a replayed call hands a later view the same
        // pair.
        OnGoogleSignUpRequiredCommand(email, password, "onGoogleSignUpRequired", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onGoogleSignUpRequired(email, password)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onUpdateRequired() {
        OnUpdateRequiredCommand("onUpdateRequired", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onUpdateRequired()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onInAppUpdatesEnabled() {
        OnInAppUpdatesEnabledCommand("onInAppUpdatesEnabled", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onInAppUpdatesEnabled()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * apply repeats the direct call made in the loop; Moxy runs it when it replays a queued
     * command to a newly attached view.
     */
    inner class OnShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<AuthView>(tag, strategy) {
        override fun apply(view: AuthView) {
            view.onShowLoading()
        }
    }

    inner class OnHideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<AuthView>(tag, strategy) {
        override fun apply(view: AuthView) {
            view.onHideLoading()
        }
    }

    inner class OnSignInSuccessCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<AuthView>(tag, strategy) {
        override fun apply(view: AuthView) {
            view.onSignInSuccess()
        }
    }

    inner class OnSignInFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<AuthView>(tag, strategy) {
        override fun apply(view: AuthView) {
            view.onSignInFailed()
        }
    }

    inner class OnFirebaseAuthFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<AuthView>(tag, strategy) {
        override fun apply(view: AuthView) {
            view.onFirebaseAuthFailed()
        }
    }

    /**
     * Unlike the commands without arguments, this one keeps the call's argument as a field for
     * apply.
     */
    inner class OnVkSignUpRequiredCommand(val response: HashMap<*, *>, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<AuthView>(tag, strategy) {
        override fun apply(view: AuthView) {
            view.onVkSignUpRequired(response)
        }
    }

    inner class OnGoogleSignUpRequiredCommand(val email: String, val password: String, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<AuthView>(tag, strategy) {
        override fun apply(view: AuthView) {
            view.onGoogleSignUpRequired(email, password)
        }
    }

    inner class OnUpdateRequiredCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<AuthView>(tag, strategy) {
        override fun apply(view: AuthView) {
            view.onUpdateRequired()
        }
    }

    inner class OnInAppUpdatesEnabledCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<AuthView>(tag, strategy) {
        override fun apply(view: AuthView) {
            view.onInAppUpdatesEnabled()
        }
    }
}
