/*
 * Moxy's view state for the release notification settings screen. Each method records its command
 * under the command's strategy and returns early when no view is attached. Otherwise it forwards
 * the call to every view before afterApply. Loading indicators keep their latest state for replay,
 * while showReleaseTypes and onFailed run once.
 */
package com.oblelio.anixart.presentation.main.preference

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Presenter commands land here first, so the screen can be detached without losing them.
 */
open class `ProfileReleaseNotificationPreferencesView$$State` : MvpViewState<ProfileReleaseNotificationPreferencesView>(), ProfileReleaseNotificationPreferencesView {

    /**
     * ShowLoadingViewCommand and HideLoadingViewCommand are different classes, so both stay queued
     * and replay in order, and the last call decides the state.
     */
    override fun showLoadingView() {
        ShowLoadingViewCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showLoadingView()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideLoadingView() {
        HideLoadingViewCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideLoadingView()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Queued like the loading pair, so a view that attaches later is told the refresh has ended.
     */
    override fun hideRefreshView() {
        HideRefreshViewCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefreshView()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * A second indicator pair, kept apart from the loading view, with the same replay rules.
     */
    override fun showReleaseTypeLoading() {
        ShowReleaseTypeLoadingCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showReleaseTypeLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideReleaseTypeLoading() {
        HideReleaseTypeLoadingCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideReleaseTypeLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The releaseId travels in the command, so a view attaching later still receives the release
     * it was meant for.
     */
    override fun showReleaseTypes(releaseId: Long) {
        ShowReleaseTypesCommand(releaseId).run {
            viewCommands.beforeApply(this)

            // The early return skips afterApply, keeping this one-time command queued until a view
            // runs it.
            if (hasNotView()) return

            for (view in views) {
                view.showReleaseTypes(releaseId)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The failure is shown once, then dropped.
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

    /**
     * The tag and strategy are fixed in the constructor, and apply is what Moxy calls when
     * replaying.
     */
    inner class ShowLoadingViewCommand() :
        ViewCommand<ProfileReleaseNotificationPreferencesView>("showLoadingView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseNotificationPreferencesView) {
            view.showLoadingView()
        }
    }

    inner class HideLoadingViewCommand() :
        ViewCommand<ProfileReleaseNotificationPreferencesView>("hideLoadingView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseNotificationPreferencesView) {
            view.hideLoadingView()
        }
    }

    inner class HideRefreshViewCommand() :
        ViewCommand<ProfileReleaseNotificationPreferencesView>("hideRefreshView", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseNotificationPreferencesView) {
            view.hideRefreshView()
        }
    }

    inner class ShowReleaseTypeLoadingCommand() :
        ViewCommand<ProfileReleaseNotificationPreferencesView>("showReleaseTypeLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseNotificationPreferencesView) {
            view.showReleaseTypeLoading()
        }
    }

    inner class HideReleaseTypeLoadingCommand() :
        ViewCommand<ProfileReleaseNotificationPreferencesView>("hideReleaseTypeLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileReleaseNotificationPreferencesView) {
            view.hideReleaseTypeLoading()
        }
    }

    /**
     * Holds the id as a field for replay.
     */
    inner class ShowReleaseTypesCommand(val releaseId: Long) :
        ViewCommand<ProfileReleaseNotificationPreferencesView>("showReleaseTypes", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileReleaseNotificationPreferencesView) {
            view.showReleaseTypes(releaseId)
        }
    }

    /**
     * One-time, like ShowReleaseTypesCommand.
     */
    inner class OnFailedCommand() :
        ViewCommand<ProfileReleaseNotificationPreferencesView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileReleaseNotificationPreferencesView) {
            view.onFailed()
        }
    }
}
