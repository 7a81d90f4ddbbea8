/*
 * Records every ReleaseCommentsView call and forwards it to the views, so the release comments
 * screen can be rebuilt when a view reattaches. Each override wraps its arguments in an inner
 * command, queues it through Moxy, and then calls the method on every attached view. Every
 * override uses AddToEndSingleTagStrategy with a tag equal to the method name. Each method
 * therefore keeps at most one queued command, holding its latest arguments, and replay follows the
 * order of the most recent calls. Error and failure calls are kept too, so they are also replayed
 * on reattach.
 */
package com.oblelio.anixart.presentation.main.comments.release

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * It implements ReleaseCommentsView itself, so it can stand wherever a view is expected and
 * records each call first. Being open, it can be subclassed.
 */
open class `ReleaseCommentsView$$State` : MvpViewState<ReleaseCommentsView>(), ReleaseCommentsView {

    /**
     * Only the latest deleted comment is kept for replay. Deleting A and then B while detached
     * leaves a single OnCommentDeletedCommand for B, so a reattached view hears only about B.
     */
    override fun onCommentDeleted(comment: ReleaseComment) {
        // The tag "onCommentDeleted" belongs to this method alone, so it never displaces other
        // methods' commands.
        OnCommentDeletedCommand(comment, "onCommentDeleted", AddToEndSingleTagStrategy::class.java).run {
            // Recording happens first, so the command is queued whether or not a view is attached.
            viewCommands.beforeApply(this)

            // When no view is attached, return leaves the whole method because run is inline.
            // afterApply is skipped, and the queued command waits for replay.
            if (hasNotView()) return

            // Each attached view receives the call directly.
            for (view in views) {
                view.onCommentDeleted(comment)
            }

            // Under this strategy afterApply leaves the command queued, so it is replayed on every
            // later attach.
            viewCommands.afterApply(this)
        }
    }

    /**
     * This works like onCommentDeleted: only the most recently edited comment is replayed.
     */
    override fun onCommentEdited(comment: ReleaseComment) {
        OnCommentEditedCommand(comment, "onCommentEdited", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCommentEdited(comment)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Its tag differs from those of the loading and send-progress calls, so it replaces only an
     * earlier hideProgress entry.
     */
    override fun hideProgress() {
        HideProgressCommand("hideProgress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Calling this removes an earlier queued vote on any other comment, so only the latest voted
     * comment is replayed.
     */
    override fun onCommentVoted(comment: ReleaseComment) {
        OnCommentVotedCommand(comment, "onCommentVoted", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCommentVoted(comment)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The empty state stays queued. No other command in this class removes it, and another
     * showEmptyState only moves it to the end.
     */
    override fun showEmptyState() {
        ShowEmptyStateCommand("showEmptyState", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showEmptyState()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * showLoading and hideLoading have different tags, so both can sit in the queue. Example:
     * showLoading, hideLoading, showLoading leaves hideLoading followed by showLoading, so replay
     * ends with the loader shown. showLoading followed by hideLoading replays show then hide,
     * which ends hidden.
     */
    override fun showLoading() {
        ShowLoadingCommand("showLoading", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * It does not remove a queued ShowLoadingCommand, so the state after replay depends on the
     * order of the two entries.
     */
    override fun hideLoading() {
        HideLoadingCommand("hideLoading", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * showError stays queued, so a view attached later is shown the error again.
     */
    override fun showError() {
        ShowErrorCommand("showError", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * It pairs with hideRefreshing by call order, not by tag, in the same way as the loading pair.
     */
    override fun showRefreshing() {
        ShowRefreshingCommand("showRefreshing", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefreshing()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideRefreshing() {
        HideRefreshingCommand("hideRefreshing", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefreshing()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The retry prompt is replayed on reattach, and another showRetry only moves it to the end of
     * the queue.
     */
    override fun showRetry() {
        ShowRetryCommand("showRetry", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRetry()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Replay runs in queue order, so whether clearComments comes before or after onCommentAdded
     * depends on which was called last.
     */
    override fun clearComments() {
        ClearCommentsCommand("clearComments", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.clearComments()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * showContent, showList, showEmptyState and showNoConnection have separate tags, so none
     * replaces another. Whichever was called last is applied last on replay.
     */
    override fun showContent() {
        ShowContentCommand("showContent", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showContent()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * It is kept under its own tag and replayed until it is superseded by a later call to the same
     * method.
     */
    override fun showNoConnection() {
        ShowNoConnectionCommand("showNoConnection", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showNoConnection()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * showSendProgress and hideSendProgress each keep a single entry of their own.
     */
    override fun showSendProgress() {
        ShowSendProgressCommand("showSendProgress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showSendProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * It does not cancel a queued ShowSendProgressCommand. Only the order of the two entries
     * decides the final state.
     */
    override fun hideSendProgress() {
        HideSendProgressCommand("hideSendProgress", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideSendProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag "hideSending" differs from "hideSendProgress", so these two calls are tracked as
     * separate entries.
     */
    override fun hideSending() {
        HideSendingCommand("hideSending", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideSending()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Here comment is a Long held by HideCommentCommand. Only the latest id is kept, so hiding two
     * comments while detached replays only the second.
     */
    override fun hideComment(comment: Long) {
        HideCommentCommand(comment, "hideComment", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideComment(comment)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Like the other show/hide pairs, block loading is restored by the order of the latest calls.
     */
    override fun showBlockLoading() {
        ShowBlockLoadingCommand("showBlockLoading", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showBlockLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideBlockLoading() {
        HideBlockLoadingCommand("hideBlockLoading", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideBlockLoading()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * showKeyboard stays queued, so the keyboard request is repeated on each reattach.
     */
    override fun showKeyboard() {
        ShowKeyboardCommand("showKeyboard", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showKeyboard()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * showEditor and hideEditor have separate tags, and whichever of the two was called later is
     * applied last on replay.
     */
    override fun showEditor() {
        ShowEditorCommand("showEditor", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showEditor()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun hideEditor() {
        HideEditorCommand("hideEditor", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideEditor()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike a one-shot event, onFailed stays queued under this strategy and is delivered again to
     * each view that attaches.
     */
    override fun onFailed() {
        OnFailedCommand("onFailed", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onFailed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Only the latest added comment is kept. Adding A and then B while detached replays
     * onCommentAdded for B only.
     */
    override fun onCommentAdded(comment: ReleaseComment) {
        OnCommentAddedCommand(comment, "onCommentAdded", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCommentAdded(comment)
            }

            viewCommands.afterApply(this)
        }
    }

    override fun showList() {
        ShowListCommand("showList", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showList()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Under its own tag, the editor error is kept and replayed in the same way as showError.
     */
    override fun showEditorError() {
        ShowEditorErrorCommand("showEditorError", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showEditorError()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * apply is the replay path. The comment is stored as a property, so the view receives the same
     * object that was passed to onCommentDeleted.
     */
    inner class OnCommentDeletedCommand(val comment: ReleaseComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.onCommentDeleted(comment)
        }
    }

    inner class OnCommentEditedCommand(val comment: ReleaseComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.onCommentEdited(comment)
        }
    }

    /**
     * Replay re-invokes hideProgress with no arguments.
     */
    inner class HideProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.hideProgress()
        }
    }

    inner class OnCommentVotedCommand(val comment: ReleaseComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.onCommentVoted(comment)
        }
    }

    inner class ShowEmptyStateCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showEmptyState()
        }
    }

    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.hideLoading()
        }
    }

    inner class ShowErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showError()
        }
    }

    inner class ShowRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showRefreshing()
        }
    }

    inner class HideRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.hideRefreshing()
        }
    }

    inner class ShowRetryCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showRetry()
        }
    }

    inner class ClearCommentsCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.clearComments()
        }
    }

    inner class ShowContentCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showContent()
        }
    }

    inner class ShowNoConnectionCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showNoConnection()
        }
    }

    inner class ShowSendProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showSendProgress()
        }
    }

    inner class HideSendProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.hideSendProgress()
        }
    }

    inner class HideSendingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.hideSending()
        }
    }

    /**
     * comment holds the Long passed to hideComment and is forwarded unchanged on replay.
     */
    inner class HideCommentCommand(val comment: Long, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.hideComment(comment)
        }
    }

    inner class ShowBlockLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showBlockLoading()
        }
    }

    inner class HideBlockLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.hideBlockLoading()
        }
    }

    inner class ShowKeyboardCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showKeyboard()
        }
    }

    inner class ShowEditorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showEditor()
        }
    }

    inner class HideEditorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.hideEditor()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.onFailed()
        }
    }

    /**
     * The added comment is held here until replay hands it to onCommentAdded.
     */
    inner class OnCommentAddedCommand(val comment: ReleaseComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.onCommentAdded(comment)
        }
    }

    inner class ShowListCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showList()
        }
    }

    /**
     * apply re-invokes showEditorError with no arguments.
     */
    inner class ShowEditorErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ReleaseCommentsView>(tag, strategy) {
        override fun apply(view: ReleaseCommentsView) {
            view.showEditorError()
        }
    }
}
