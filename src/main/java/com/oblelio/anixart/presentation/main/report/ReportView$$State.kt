/*
 * Sits between ReportPresenter and the report screen: every ReportView call becomes a command that
 * is queued in viewCommands, handed to each attached view, then passed to afterApply. The loading
 * pair uses AddToEndSingleStrategy, so a reattached screen sees the last show or hide. The five
 * outcomes use OneExecutionStateStrategy and reach a view only once.
 */
package com.oblelio.anixart.presentation.main.report

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ReportView$$State` : MvpViewState<ReportView>(), ReportView {

    /**
     * A new onShowLoading replaces any earlier onShowLoading in the queue but leaves an
     * onHideLoading in place, since the two are separate classes.
     */
    override fun onShowLoading() {
        OnShowLoadingCommand().run {
            viewCommands.beforeApply(this)

            // Without a view the call stops here with the command already queued, so it reaches
            // the screen when one attaches.
            if (hasNotView()) return

            for (view in views) {
                view.onShowLoading()
            }

            // afterApply runs only when a view received the call, and for the one-shot commands
            // that is when they leave the queue.
            viewCommands.afterApply(this)
        }
    }

    override fun onHideLoading() {
        OnHideLoadingCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onHideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onSuccess() {
        OnSuccessCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onSuccess()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onInvalidMessage() {
        OnInvalidMessageCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onInvalidMessage()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onReasonNotFound() {
        OnReasonNotFoundCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onReasonNotFound()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onEntityNotFound() {
        OnEntityNotFoundCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onEntityNotFound()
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
     * For example, onShowLoading then onSuccess while detached leave both queued. The next view
     * gets onShowLoading and then onSuccess, and a view attaching after that gets only
     * onShowLoading.
     */
    inner class OnShowLoadingCommand() :
        ViewCommand<ReportView>("onShowLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReportView) {
            view.onShowLoading()
        }
    }

    inner class OnHideLoadingCommand() :
        ViewCommand<ReportView>("onHideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ReportView) {
            view.onHideLoading()
        }
    }

    /**
     * afterApply removes this command once it is delivered, so a success is not shown again when
     * the screen is recreated.
     */
    inner class OnSuccessCommand() :
        ViewCommand<ReportView>("onSuccess", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportView) {
            view.onSuccess()
        }
    }

    inner class OnInvalidMessageCommand() :
        ViewCommand<ReportView>("onInvalidMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportView) {
            view.onInvalidMessage()
        }
    }

    inner class OnReasonNotFoundCommand() :
        ViewCommand<ReportView>("onReasonNotFound", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportView) {
            view.onReasonNotFound()
        }
    }

    inner class OnEntityNotFoundCommand() :
        ViewCommand<ReportView>("onEntityNotFound", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportView) {
            view.onEntityNotFound()
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<ReportView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ReportView) {
            view.onFailed()
        }
    }
}
