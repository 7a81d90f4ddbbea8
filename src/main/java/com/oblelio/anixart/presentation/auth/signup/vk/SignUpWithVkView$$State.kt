/*
 * Moxy view state for the VK sign-up screen: each method wraps its call in a command, records it
 * with viewCommands.beforeApply, calls every attached view and then runs afterApply. Every command
 * here uses OneExecutionStateStrategy. A command that was delivered is removed by afterApply, and
 * one that found no view waits in the state and runs once on the next attach. The inner command
 * classes repeat each call in apply, which is what that later attach uses.
 */
package com.oblelio.anixart.presentation.auth.signup.vk

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `SignUpWithVkView$$State` : MvpViewState<SignUpWithVkView>(), SignUpWithVkView {

    /**
     * Loading start and finish are separate commands with no shared tag, so if both arrive while
     * detached, the next attach replays start and then finish, in that order.
     */
    override fun onLoadingStarted() {
        OnLoadingStartedCommand("onLoadingStarted", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // With no view attached, afterApply is skipped and the queued command waits for the
            // next attach.
            if (hasNotView()) return

            // views holds every attached view; each gets the call directly, not through the
            // command's apply.
            for (view in views) {
                view.onLoadingStarted()
            }

            // Runs only after all views were called; for this strategy it drops the command, so a
            // reattach does not repeat it.
            viewCommands.afterApply(this)
        }
    }

    override fun onLoadingFinished() {
        OnLoadingFinishedCommand("onLoadingFinished", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onLoadingFinished()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The command keeps login, email and hash, so a delivery deferred to the next attach passes
     * the same three values.
     */
    override fun onCodeSent(login: String, email: String, hash: String) {
        OnCodeSentCommand(login, email, hash, "onCodeSent", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCodeSent(login, email, hash)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The four field errors follow the same record, deliver and drop path; several queued while
     * detached all run on attach, in arrival order.
     */
    override fun onLoginInvalid() {
        OnLoginInvalidCommand("onLoginInvalid", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onLoginInvalid()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onLoginTaken() {
        OnLoginTakenCommand("onLoginTaken", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onLoginTaken()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onEmailInvalid() {
        OnEmailInvalidCommand("onEmailInvalid", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onEmailInvalid()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onEmailTaken() {
        OnEmailTakenCommand("onEmailTaken", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onEmailTaken()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * apply runs only when a queued command is replayed to a newly attached view.
     */
    inner class OnLoadingStartedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignUpWithVkView>(tag, strategy) {
        override fun apply(view: SignUpWithVkView) {
            view.onLoadingStarted()
        }
    }

    inner class OnLoadingFinishedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignUpWithVkView>(tag, strategy) {
        override fun apply(view: SignUpWithVkView) {
            view.onLoadingFinished()
        }
    }

    /**
     * The values are held as vals, fixed when the command was built.
     */
    inner class OnCodeSentCommand(val login: String, val email: String, val hash: String, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignUpWithVkView>(tag, strategy) {
        override fun apply(view: SignUpWithVkView) {
            view.onCodeSent(login, email, hash)
        }
    }

    inner class OnLoginInvalidCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignUpWithVkView>(tag, strategy) {
        override fun apply(view: SignUpWithVkView) {
            view.onLoginInvalid()
        }
    }

    inner class OnLoginTakenCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignUpWithVkView>(tag, strategy) {
        override fun apply(view: SignUpWithVkView) {
            view.onLoginTaken()
        }
    }

    inner class OnEmailInvalidCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignUpWithVkView>(tag, strategy) {
        override fun apply(view: SignUpWithVkView) {
            view.onEmailInvalid()
        }
    }

    /**
     * Every command class takes its tag and strategy from the call site, here the method name and
     * OneExecutionStateStrategy.
     */
    inner class OnEmailTakenCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<SignUpWithVkView>(tag, strategy) {
        override fun apply(view: SignUpWithVkView) {
            view.onEmailTaken()
        }
    }
}
