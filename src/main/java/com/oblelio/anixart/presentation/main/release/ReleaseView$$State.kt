/*
 * Records each ReleaseView call as a Moxy command and forwards it to every attached view, so a
 * view that attaches later still receives the commands it missed. Each override keeps one order:
 * build the command with its tag and strategy, let viewCommands.beforeApply queue it under that
 * strategy, stop if no view is attached, otherwise call the method on each view and then let
 * afterApply settle the queue. The inner command classes hold the call's arguments so the same
 * call can be replayed later through apply.
 */
package com.oblelio.anixart.presentation.main.release

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.release.Release
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Callers use this object in place of the view; it implements ReleaseView only to record those
 * calls and fan them out.
 */
open class `ReleaseView$$State` : MvpViewState<ReleaseView>(), ReleaseView {

    override fun showLoading() {
        // showLoading and hideLoading share the tag "loading", and AddToEndSingleTagStrategy keeps
        // only the newest command with a tag, so after showLoading then hideLoading a reattaching
        // view replays only hideLoading.
        ShowLoadingCommand("loading", AddToEndSingleTagStrategy::class.java).run {
            // Queuing comes first so the command is kept even when the early return below skips
            // delivery.
            viewCommands.beforeApply(this)

            // With no view attached the method returns here, leaving the command queued for replay
            // on the next attach and skipping afterApply.
            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            // For one-execution commands afterApply drops the command once it is delivered, so
            // they do not replay; tagged and single commands stay queued.
            viewCommands.afterApply(this)
        }
    }

    override fun hideLoading() {
        HideLoadingCommand("loading", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onReleaseLoaded(release: Release) {
        // AddToEndSingleStrategy keeps only the newest OnReleaseLoadedCommand, so loading two
        // releases in turn leaves just the second to replay.
        OnReleaseLoadedCommand(release, "onReleaseLoaded", AddToEndSingleStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onReleaseLoaded(release)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onFailed() {
        // One-execution commands run once: delivered now if a view is attached, otherwise held
        // until the next attach and then discarded.
        OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onCommentSent() {
        OnCommentSentCommand("onCommentSent", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCommentSent()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onRelease(releaseId: Long) {
        // The release id travels in the command, so a held navigation still targets the same
        // release when it finally runs.
        OnReleaseCommand(releaseId, "onRelease", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onRelease(releaseId)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onVideoAppeal() {
        OnVideoAppealCommand("onVideoAppeal", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onVideoAppeal()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onShortcutUnavailable() {
        OnShortcutUnavailableCommand("onShortcutUnavailable", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onShortcutUnavailable()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onAddShortcut(release: Release) {
        OnAddShortcutCommand(release, "onAddShortcut", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onAddShortcut(release)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onReport(release: Release) {
        OnReportCommand(release, "onReport", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onReport(release)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun openReport(comment: ReleaseComment) {
        // Carries the comment object itself, so the replayed command reports the exact comment
        // that was passed.
        OpenReportCommand(comment, "openReport", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.openReport(comment)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Used on replay: apply makes the same view call the override made directly, with no arguments
     * to restore.
     */
    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        override fun apply(view: ReleaseView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        override fun apply(view: ReleaseView) {
            view.hideLoading()
        }
    }

    /**
     * Stores the release as a property so apply can pass the same object when the command is
     * replayed.
     */
    inner class OnReleaseLoadedCommand(val release: Release, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        override fun apply(view: ReleaseView) {
            view.onReleaseLoaded(release)
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        override fun apply(view: ReleaseView) {
            view.onFailed()
        }
    }

    inner class OnCommentSentCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        override fun apply(view: ReleaseView) {
            view.onCommentSent()
        }
    }

    inner class OnReleaseCommand(val releaseId: Long, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        override fun apply(view: ReleaseView) {
            view.onRelease(releaseId)
        }
    }

    inner class OnVideoAppealCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        override fun apply(view: ReleaseView) {
            view.onVideoAppeal()
        }
    }

    inner class OnShortcutUnavailableCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        override fun apply(view: ReleaseView) {
            view.onShortcutUnavailable()
        }
    }

    inner class OnAddShortcutCommand(val release: Release, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        override fun apply(view: ReleaseView) {
            view.onAddShortcut(release)
        }
    }

    inner class OnReportCommand(val release: Release, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        override fun apply(view: ReleaseView) {
            view.onReport(release)
        }
    }

    inner class OpenReportCommand(val comment: ReleaseComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseView>(tag, strategy) {
        /**
         * Replays openReport with the stored comment; like the other command classes it does
         * nothing beyond the one view call.
         */
        override fun apply(view: ReleaseView) {
            view.openReport(comment)
        }
    }
}
