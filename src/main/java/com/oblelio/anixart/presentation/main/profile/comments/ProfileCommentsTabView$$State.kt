/*
 * Moxy view state for the profile comments tab. Each view method builds a command, lets the
 * command queue record it by its strategy, and forwards the call to every attached view. The
 * loading and refresh indicators use AddToEndSingleStrategy, so only the latest command of each
 * kind is kept for replay. Refresh requests, navigation and failures use OneExecutionStateStrategy
 * and are dropped from the queue once applied. With no view attached, a method returns before
 * afterApply and leaves the command queued for the next view that attaches.
 */
package com.oblelio.anixart.presentation.main.profile.comments

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class `ProfileCommentsTabView$$State` : MvpViewState<ProfileCommentsTabView>(), ProfileCommentsTabView {

    override fun showLoading() {
        ShowLoadingCommand().run {
            // beforeApply runs before the attached-view check so the command is recorded even when
            // no view is present.
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, so the command stays queued and is replayed when a
            // view attaches.
            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            // AddToEndSingleStrategy leaves the command in the queue after it is applied, so a
            // re-attached view gets the indicator state again.
            viewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        // Show and hide are separate command kinds, so both stay queued, and each call moves its
        // own kind to the end. After showLoading and then hideLoading, a re-attached view replays
        // show and then hide and ends hidden.
        HideLoadingCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showRefresh() {
        ShowRefreshCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefresh() {
        HideRefreshCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onRefresh() {
        OnRefreshCommand().run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onComment(releaseId: Long, commentId: Long, parentId: Long) {
        // The ids are stored in the command, so a view that attaches later still receives the same
        // arguments.
        OnCommentCommand(releaseId, commentId, parentId).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onComment(releaseId, commentId, parentId)
            }

            // For this OneExecutionStateStrategy command, afterApply removes it, so the navigation
            // runs once and is not replayed on re-attach.
            viewCommands.afterApply(this)
        }
    }

    override fun onProfile(profileId: Long) {
        OnProfileCommand(profileId).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onProfile(profileId)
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
     * In this state class the tag and strategy are fixed in each command class, not passed in by
     * the caller.
     */
    inner class ShowLoadingCommand() :
        ViewCommand<ProfileCommentsTabView>("showLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileCommentsTabView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand() :
        ViewCommand<ProfileCommentsTabView>("hideLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileCommentsTabView) {
            view.hideLoading()
        }
    }

    inner class ShowRefreshCommand() :
        ViewCommand<ProfileCommentsTabView>("showRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileCommentsTabView) {
            view.showRefresh()
        }
    }

    inner class HideRefreshCommand() :
        ViewCommand<ProfileCommentsTabView>("hideRefresh", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileCommentsTabView) {
            view.hideRefresh()
        }
    }

    inner class OnRefreshCommand() :
        ViewCommand<ProfileCommentsTabView>("onRefresh", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileCommentsTabView) {
            view.onRefresh()
        }
    }

    inner class OnCommentCommand(val releaseId: Long, val commentId: Long, val parentId: Long) :
        ViewCommand<ProfileCommentsTabView>("onComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileCommentsTabView) {
            view.onComment(releaseId, commentId, parentId)
        }
    }

    inner class OnProfileCommand(val profileId: Long) :
        ViewCommand<ProfileCommentsTabView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileCommentsTabView) {
            view.onProfile(profileId)
        }
    }

    inner class OnFailedCommand() :
        ViewCommand<ProfileCommentsTabView>("onFailed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileCommentsTabView) {
            view.onFailed()
        }
    }
}
