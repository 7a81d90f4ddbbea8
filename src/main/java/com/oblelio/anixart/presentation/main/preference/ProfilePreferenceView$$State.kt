/*
 * Moxy's view state for the profile settings screen. Each method builds a command with a fixed tag
 * and strategy, records it in viewCommands and forwards it to every attached view. It calls
 * afterApply only when a view was present. Loading and loaded commands stay queued for replay,
 * while saves, failures and the e-mail steps run once and are removed. Commands with arguments
 * keep them, so a replay passes the same values.
 */
package com.oblelio.anixart.presentation.main.preference

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Serves as the presenter's viewState, and a view attaching later gets the queued commands
 * replayed.
 */
open class `ProfilePreferenceView$$State` : MvpViewState<ProfilePreferenceView>(), ProfilePreferenceView {

    /**
     * showLoading and hideLoading use separate classes, so both may stay queued and replay in call
     * order, ending on the latest.
     */
    override fun showLoading() {
        ShowLoadingCommand().run {
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, which leaves a one-time command queued for the next
            // attach.
            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The command stays queued after running, so every reattached view is told the preferences are
     * loaded.
     */
    override fun onPreferencesLoaded() {
        OnPreferencesLoadedCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onPreferencesLoaded()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * One-time: it is shown once, on the current view or on the next one to attach.
     */
    override fun onStatusSaved() {
        OnStatusSavedCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onStatusSaved()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onFailed() {
        OnFailedCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag and strategy are fixed here rather than passed in by the caller.
     */
    inner class ShowLoadingCommand() :
        ViewCommand<ProfilePreferenceView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfilePreferenceView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand() :
        ViewCommand<ProfilePreferenceView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfilePreferenceView) {
            view.hideLoading()
        }
    }

    inner class OnPreferencesLoadedCommand() :
        ViewCommand<ProfilePreferenceView>("onPreferencesLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfilePreferenceView) {
            view.onPreferencesLoaded()
        }
    }

    inner class OnStatusSavedCommand() :
        ViewCommand<ProfilePreferenceView>("onStatusSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfilePreferenceView) {
            view.onStatusSaved()
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<ProfilePreferenceView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfilePreferenceView) {
            view.onFailed()
        }
    }

    /**
     * The hint may be null, and both values are stored in the command before forwarding.
     */
    override fun showChangeEmail(emailHint: String?, confirmToken: String) {
        ShowChangeEmailCommand(emailHint, confirmToken).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showChangeEmail(emailHint, confirmToken)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Keeps the arguments, so a view that attaches later receives the same hint and token.
     */
    inner class ShowChangeEmailCommand(val emailHint: String?, val confirmToken: String) :
        ViewCommand<ProfilePreferenceView>("showChangeEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfilePreferenceView) {
            view.showChangeEmail(emailHint, confirmToken)
        }
    }

    override fun onInvalidPassword() {
        OnInvalidPasswordCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onInvalidPassword()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class OnInvalidPasswordCommand() :
        ViewCommand<ProfilePreferenceView>("onInvalidPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfilePreferenceView) {
            view.onInvalidPassword()
        }
    }

    override fun onEmailChanged() {
        OnEmailChangedCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onEmailChanged()
            }

            viewCommands.afterApply(this)
        }
    }

    inner class OnEmailChangedCommand() :
        ViewCommand<ProfilePreferenceView>("onEmailChanged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfilePreferenceView) {
            view.onEmailChanged()
        }
    }

    /**
     * The code is captured as well, so a delayed delivery shows the same failure.
     */
    override fun onEmailChangeFailed(code: Int) {
        OnEmailChangeFailedCommand(code).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onEmailChangeFailed(code)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Applies once, then afterApply removes it from the queue.
     */
    inner class OnEmailChangeFailedCommand(val code: Int) :
        ViewCommand<ProfilePreferenceView>("onEmailChangeFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfilePreferenceView) {
            view.onEmailChangeFailed(code)
        }
    }
}
