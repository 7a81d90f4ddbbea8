/*
 * Records NotificationsPreferenceView calls as Moxy commands and forwards them to attached views.
 * Each method wraps its call in a command via run, so inside the block this is the command:
 * beforeApply queues it, delivery follows, then afterApply. Loading, hide-loading and loaded use
 * AddToEndSingleStrategy, which replaces an earlier command of the same class, so a late view
 * replays the last of each; onFailed is one-shot.
 */
package com.oblelio.anixart.presentation.main.notifications

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `NotificationsPreferenceView$$State` : MvpViewState<NotificationsPreferenceView>(), NotificationsPreferenceView {

    override fun showLoading() {
        ShowLoadingCommand().run {
            viewCommands.beforeApply(this)

            // run is inline, so this return exits showLoading itself and skips afterApply.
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
     * With no view the failure stays queued and is delivered once to the next view; with a view,
     * afterApply removes it.
     */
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

    inner class ShowLoadingCommand() :
        ViewCommand<NotificationsPreferenceView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsPreferenceView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand() :
        ViewCommand<NotificationsPreferenceView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsPreferenceView) {
            view.hideLoading()
        }
    }

    inner class OnPreferencesLoadedCommand() :
        ViewCommand<NotificationsPreferenceView>("onPreferencesLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsPreferenceView) {
            view.onPreferencesLoaded()
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<NotificationsPreferenceView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: NotificationsPreferenceView) {
            view.onFailed()
        }
    }
}
