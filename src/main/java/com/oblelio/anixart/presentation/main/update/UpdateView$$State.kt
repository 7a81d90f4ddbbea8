/*
 * Carries UpdatePresenter's calls to the update screen, and every command here uses
 * OneExecutionStateStrategy, so nothing is kept once it has run. Each override builds its command
 * and works inside run, where this is the command: it is queued, delivered to every attached view,
 * then removed by afterApply. If the presenter's calls arrive while no view is attached, show,
 * hide and the result or failure all wait and reach the next view once, in that order.
 */
package com.oblelio.anixart.presentation.main.update

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `UpdateView$$State` : MvpViewState<UpdateView>(), UpdateView {

    override fun onShowLoadingView() {
        // Tag and strategy come from the caller, not the command class, so each override names its
        // own tag.
        OnShowLoadingViewCommand("onShowLoadingView", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // With no view attached, afterApply is skipped and the queued command waits for the
            // next attach.
            if (hasNotView()) return

            for (view in views) {
                view.onShowLoadingView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onHideLoadingView() {
        OnHideLoadingViewCommand("onHideLoadingView", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // Since run is inline, this return leaves onHideLoadingView itself, not just the
            // block.
            if (hasNotView()) return

            for (view in views) {
                view.onHideLoadingView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onUpdateInfo(lastVersionCode: Long, updateUrl: String) {
        // The version code and URL are stored in the command so a delayed delivery passes the same
        // values.
        OnUpdateInfoCommand(lastVersionCode, updateUrl, "onUpdateInfo", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onUpdateInfo(lastVersionCode, updateUrl)
            }

            viewCommands.afterApply(this)
        }
    }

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

    inner class OnShowLoadingViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<UpdateView>(tag, strategy) {
        override fun apply(view: UpdateView) {
            view.onShowLoadingView()
        }
    }

    inner class OnHideLoadingViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<UpdateView>(tag, strategy) {
        override fun apply(view: UpdateView) {
            view.onHideLoadingView()
        }
    }

    inner class OnUpdateInfoCommand(val lastVersionCode: Long, val updateUrl: String, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<UpdateView>(tag, strategy) {
        override fun apply(view: UpdateView) {
            view.onUpdateInfo(lastVersionCode, updateUrl)
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<UpdateView>(tag, strategy) {
        override fun apply(view: UpdateView) {
            view.onFailed()
        }
    }
}
