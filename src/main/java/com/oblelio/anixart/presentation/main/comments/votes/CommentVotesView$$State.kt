/*
 * Acts as CommentVotesView for the presenter and records each call as a Moxy command. Progress and
 * refresh indicators keep only their newest show or hide per tag, so a view attached later sees
 * the current state. A failure or a profile to open is delivered once and then dropped. With no
 * view attached, a call stores its command and returns, and the stored commands are applied when a
 * view attaches.
 */
package com.oblelio.anixart.presentation.main.comments.votes

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

open class `CommentVotesView$$State` : MvpViewState<CommentVotesView>(), CommentVotesView {

    override fun showProgress() {
        // Shares the "progress" tag with hideProgress. The presenter's showProgress followed by
        // hideProgress leaves just the hide command for a new view.
        ShowProgressCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideProgress() {
        HideProgressCommand("progress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The "refresh" tag is separate from "progress", so both states are stored side by side and
     * replayed independently.
     */
    override fun showRefresh() {
        ShowRefreshCommand("refresh", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefresh() {
        HideRefreshCommand("refresh", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefresh()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * One-shot: with no view attached the command waits; once applied, afterApply removes it so it
     * is not shown twice.
     */
    override fun onFailed() {
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            // Returning here skips afterApply, which is what keeps the command queued until a view
            // attaches.
            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The profile id travels in the command, so a view that attaches later still opens the right
     * profile.
     */
    override fun onProfile(profileId: Long) {
        OnProfileCommand(profileId, "onProfile", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onProfile(profileId)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Each command class replays one view call; Moxy applies the stored ones in order when a view
     * attaches.
     */
    inner class ShowProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CommentVotesView>(tag, strategy) {
        override fun apply(view: CommentVotesView) {
            view.showProgress()
        }
    }

    inner class HideProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CommentVotesView>(tag, strategy) {
        override fun apply(view: CommentVotesView) {
            view.hideProgress()
        }
    }

    inner class ShowRefreshCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CommentVotesView>(tag, strategy) {
        override fun apply(view: CommentVotesView) {
            view.showRefresh()
        }
    }

    inner class HideRefreshCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CommentVotesView>(tag, strategy) {
        override fun apply(view: CommentVotesView) {
            view.hideRefresh()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CommentVotesView>(tag, strategy) {
        override fun apply(view: CommentVotesView) {
            view.onFailed()
        }
    }

    /**
     * The id is kept as a property so apply can reuse it on replay.
     */
    inner class OnProfileCommand(val profileId: Long, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CommentVotesView>(tag, strategy) {
        override fun apply(view: CommentVotesView) {
            view.onProfile(profileId)
        }
    }
}
