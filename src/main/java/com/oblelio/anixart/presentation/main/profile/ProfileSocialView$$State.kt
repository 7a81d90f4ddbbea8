/*
 * Buffers ProfileSocialPresenter calls. Each becomes a command with a fixed tag and strategy, is
 * recorded in viewCommands, and is forwarded to every attached view. The loading indicators and
 * the loaded pages use AddToEndSingleStrategy, so a reattached view gets the latest pages again.
 * onSaved and onFailed use OneExecutionStateStrategy and reach a view once.
 */
package com.oblelio.anixart.presentation.main.profile

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `ProfileSocialView$$State` : MvpViewState<ProfileSocialView>(), ProfileSocialView {

    override fun showLoading() {
        ShowLoadingCommand().run {
            // Recorded before the view check, so calls made while no view is attached are not
            // lost.
            viewCommands.beforeApply(this)

            // With no view, afterApply is skipped, so a one-shot command waits until a view
            // attaches.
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
     * A newer call displaces the earlier OnPagesLoadedCommand, so replay passes only the latest
     * five pages.
     */
    override fun onPagesLoaded(vkPage: String, tgPage: String, instPage: String, ttPage: String, discordPage: String) {
        OnPagesLoadedCommand(vkPage, tgPage, instPage, ttPage, discordPage).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onPagesLoaded(vkPage, tgPage, instPage, ttPage, discordPage)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onSaved() {
        OnSavedCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onSaved()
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

    inner class ShowLoadingCommand() :
        ViewCommand<ProfileSocialView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileSocialView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand() :
        ViewCommand<ProfileSocialView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileSocialView) {
            view.hideLoading()
        }
    }

    /**
     * Holds all five strings so replay can pass them again.
     */
    inner class OnPagesLoadedCommand(val vkPage: String, val tgPage: String, val instPage: String, val ttPage: String, val discordPage: String) :
        ViewCommand<ProfileSocialView>("onPagesLoaded", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileSocialView) {
            view.onPagesLoaded(vkPage, tgPage, instPage, ttPage, discordPage)
        }
    }

    /**
     * One-shot: applied once, then dropped, so a reattached view does not see the save result
     * again.
     */
    inner class OnSavedCommand() :
        ViewCommand<ProfileSocialView>("onSaved", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileSocialView) {
            view.onSaved()
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<ProfileSocialView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileSocialView) {
            view.onFailed()
        }
    }
}
