/*
 * Moxy's view state for the change login screen. Each view method wraps its call in a command,
 * lets the command's strategy record it in viewCommands, then forwards it to every attached view.
 * When no view is attached the method returns before afterApply, so the recorded command waits in
 * the queue until a view attaches. The inner command classes only replay the matching method on a
 * given view.
 */
package com.oblelio.anixart.presentation.main.preference

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * The presenter calls this object as its viewState and never reaches the view directly.
 */
open class `ChangeLoginPreferenceView$$State` : MvpViewState<ChangeLoginPreferenceView>(), ChangeLoginPreferenceView {

    /**
     * The tag and strategy are passed in. AddToEndSingleStrategy drops a queued command of the
     * same class before adding this one, so only the latest showProgress stays.
     */
    override fun showProgress() {
        ShowProgressCommand("showProgress", AddToEndSingleStrategy::class.java).run {
            // Recording comes first, so a view attached later can still receive the command.
            viewCommands.beforeApply(this)

            // Leaving here skips afterApply, which keeps a one-time command queued until a view
            // runs it.
            if (hasNotView()) return

            // Every attached view gets the same call.
            for (view in views) {
                view.showProgress()
            }

            // For one-time strategies this removes the command after it ran; for add-to-end
            // strategies the command stays for replay.
            viewCommands.afterApply(this)
        }
    }

    /**
     * This is a separate class from ShowProgressCommand, so both stay queued and replay in call
     * order. The last one called decides what a reattached view shows.
     */
    override fun hideProgress() {
        HideProgressCommand("hideProgress", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Follows the same pattern as showProgress, for the refresh indicator.
     */
    override fun showRefreshing() {
        ShowRefreshingCommand("showRefreshing", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefreshing()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefreshing() {
        HideRefreshingCommand("hideRefreshing", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefreshing()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * With OneExecutionStateStrategy, a failure raised while detached is shown once on the next
     * attach, then dropped.
     */
    override fun onFailed() {
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Also one-time, so a click handled while detached is not repeated on every later attach.
     */
    override fun onChange() {
        OnChangeCommand("onChange", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onChange()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The success message and the taken and invalid errors follow the same one-time flow.
     */
    override fun showLoginChangedMessage() {
        ShowLoginChangedMessageCommand("showLoginChangedMessage", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showLoginChangedMessage()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showLoginTakenError() {
        ShowLoginTakenErrorCommand("showLoginTakenError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showLoginTakenError()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showLoginInvalidError() {
        ShowLoginInvalidErrorCommand("showLoginInvalidError", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showLoginInvalidError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Moxy calls apply when it replays the queue to a newly attached view.
     */
    inner class ShowProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeLoginPreferenceView>(tag, strategy) {
        override fun apply(view: ChangeLoginPreferenceView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeLoginPreferenceView>(tag, strategy) {
        override fun apply(view: ChangeLoginPreferenceView) {
            view.hideProgress()
        }
    }

    inner class ShowRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeLoginPreferenceView>(tag, strategy) {
        override fun apply(view: ChangeLoginPreferenceView) {
            view.showRefreshing()
        }
    }

    inner class HideRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeLoginPreferenceView>(tag, strategy) {
        override fun apply(view: ChangeLoginPreferenceView) {
            view.hideRefreshing()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeLoginPreferenceView>(tag, strategy) {
        override fun apply(view: ChangeLoginPreferenceView) {
            view.onFailed()
        }
    }

    inner class OnChangeCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeLoginPreferenceView>(tag, strategy) {
        override fun apply(view: ChangeLoginPreferenceView) {
            view.onChange()
        }
    }

    inner class ShowLoginChangedMessageCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeLoginPreferenceView>(tag, strategy) {
        override fun apply(view: ChangeLoginPreferenceView) {
            view.showLoginChangedMessage()
        }
    }

    inner class ShowLoginTakenErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeLoginPreferenceView>(tag, strategy) {
        override fun apply(view: ChangeLoginPreferenceView) {
            view.showLoginTakenError()
        }
    }

    /**
     * Like the other commands it holds no data, since the method takes no arguments.
     */
    inner class ShowLoginInvalidErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ChangeLoginPreferenceView>(tag, strategy) {
        override fun apply(view: ChangeLoginPreferenceView) {
            view.showLoginInvalidError()
        }
    }
}
