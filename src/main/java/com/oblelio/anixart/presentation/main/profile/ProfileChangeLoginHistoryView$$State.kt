/*
 * Buffers ProfileChangeLoginHistoryPresenter calls. Each becomes a command that is recorded in
 * viewCommands and forwarded to every attached view. Progress and refresh commands use
 * AddToEndSingleStrategy, so only the latest of each class is kept, and a reattached view replays
 * them in queue order. onFailed uses OneExecutionStateStrategy: it is delivered once, or held
 * until a view attaches.
 */
package com.oblelio.anixart.presentation.main.profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `ProfileChangeLoginHistoryView$$State` : MvpViewState<ProfileChangeLoginHistoryView>(), ProfileChangeLoginHistoryView {

    override fun showProgress() {
        ShowProgressCommand("showProgress", AddToEndSingleStrategy::class.java).run {
            // Recorded first, so a call made with no view attached is replayed on attach.
            viewCommands.beforeApply(this)

            // Without a view, afterApply is skipped and the command stays queued.
            if (hasNotView()) return

            for (view in views) {
                view.showProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * A separate class from showProgress. After show then hide, both stay queued and replay ends
     * with progress hidden.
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

    override fun showRefresh() {
        ShowRefreshCommand("showRefresh", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefresh() {
        HideRefreshCommand("hideRefresh", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * One-shot: once applied, a reattached view does not get this failure again.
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
     * Replay runs apply; the caller supplies the tag and strategy.
     */
    inner class ShowProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileChangeLoginHistoryView>(tag, strategy) {
        override fun apply(view: ProfileChangeLoginHistoryView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileChangeLoginHistoryView>(tag, strategy) {
        override fun apply(view: ProfileChangeLoginHistoryView) {
            view.hideProgress()
        }
    }

    inner class ShowRefreshCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileChangeLoginHistoryView>(tag, strategy) {
        override fun apply(view: ProfileChangeLoginHistoryView) {
            view.showRefresh()
        }
    }

    inner class HideRefreshCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileChangeLoginHistoryView>(tag, strategy) {
        override fun apply(view: ProfileChangeLoginHistoryView) {
            view.hideRefresh()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileChangeLoginHistoryView>(tag, strategy) {
        override fun apply(view: ProfileChangeLoginHistoryView) {
            view.onFailed()
        }
    }
}
