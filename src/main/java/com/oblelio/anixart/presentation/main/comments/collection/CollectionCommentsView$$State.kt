/*
 * Records each CollectionCommentsView call as a command in Moxy's view-state queue and forwards it
 * to every attached view. Each public method builds its command with the method name as tag and
 * AddToEndSingleTagStrategy, lets that strategy edit the queue, calls the views, then lets the
 * strategy clean up. The inner command classes replay the call to a view that attaches later.
 * Because every command uses that one strategy, the queue holds at most one command per method,
 * ordered by each method's latest call, and no command is removed after delivery.
 */
package com.oblelio.anixart.presentation.main.comments.collection

import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategy

open class `CollectionCommentsView$$State` : MvpViewState<CollectionCommentsView>(), CollectionCommentsView {

    /**
     * Only the newest deletion stays queued: deleting comment A and then B leaves just B's
     * command, so a view attaching later replays onCommentDeleted(B) alone.
     */
    override fun onCommentDeleted(comment: CollectionComment) {
        OnCommentDeletedCommand(comment, "onCommentDeleted", AddToEndSingleTagStrategy::class.java).run {
            // The tag strategy removes any queued command tagged onCommentDeleted before appending
            // this one; commands with other tags keep their places.
            viewCommands.beforeApply(this)

            // With no view attached the method returns before afterApply; the command is already
            // queued and reaches the next view on replay.
            if (hasNotView()) return

            for (view in views) {
                view.onCommentDeleted(comment)
            }

            // AddToEndSingleTagStrategy does nothing after apply, so the command stays queued for
            // later views.
            viewCommands.afterApply(this)
        }
    }

    /**
     * The same rule as deletion applies: a view attaching later replays only the most recent edit,
     * whichever comment it touched.
     */
    override fun onCommentEdited(comment: CollectionComment) {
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
     * The command stays queued after delivery, so every view attaching later is also told to hide
     * its progress.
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
     * A vote is replayed with the comment object passed here, and only the newest vote call is
     * kept.
     */
    override fun onCommentVoted(comment: CollectionComment) {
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
     * showEmptyState, showContent, showError, showList and the other screen-state calls each keep
     * a separate slot, so a new view replays all of them in the order of their latest calls.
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
     * Show and hide use different tags, so both stay queued. With showLoading then hideLoading,
     * replay ends hidden. A second showLoading moves to the end, leaving hideLoading then
     * showLoading and a visible loader.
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
     * A queued showError is not removed by showContent or showList, because their tags differ;
     * replay runs them in queue order.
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
     * This pairs with hideRefreshing the same way as the loading pair: whichever was called last
     * runs last on replay.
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
     * The command is replayed like every other, so a view attaching after a failure also gets the
     * retry state.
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
     * The command stays queued after delivery, so each view attaching later also clears its
     * comments, at this command's place among the other queued calls.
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
     * Calling showContent again moves its single queued command to the end, after any error or
     * empty-state command still queued.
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
     * Each call replaces the previous showNoConnection command and moves it to the end of the
     * queue.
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
     * The send progress pair follows the same last-call-wins ordering as the loading pair.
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
     * hideSending has its own tag, separate from hideSendProgress, so both can sit in the queue at
     * once.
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
     * Only the last hidden id is kept: hiding 10 and then 11 leaves only hideComment(11) for a
     * view attaching later.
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
     * After showBlockLoading and then hideBlockLoading, a new view replays both and ends with the
     * blocking loader hidden.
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
     * showKeyboard is kept and replayed like the rest, so a view attaching later is also asked to
     * show the keyboard.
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
     * Editor visibility follows the pair rule; showEditorError keeps a separate slot, so
     * hideEditor does not remove it.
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
     * Under this strategy onFailed is kept after delivery, so each view attaching later receives
     * it again; a later onFailed only replaces it at the end of the queue.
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
     * Only the latest added comment is held: adding two comments in a row leaves just the second
     * one for replay.
     */
    override fun onCommentAdded(comment: CollectionComment) {
        OnCommentAddedCommand(comment, "onCommentAdded", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCommentAdded(comment)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * showList keeps a single slot, so repeated calls leave one command, placed after everything
     * called before its latest call.
     */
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
     * Each editor error replaces the previous one in the queue rather than stacking.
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
     * Keeps the comment reference it was built with and passes that same object to each view on
     * replay.
     */
    inner class OnCommentDeletedCommand(val comment: CollectionComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.onCommentDeleted(comment)
        }
    }

    inner class OnCommentEditedCommand(val comment: CollectionComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.onCommentEdited(comment)
        }
    }

    /**
     * The caller passes in the tag and strategy instead of the class fixing them; each public
     * method above supplies its own name and AddToEndSingleTagStrategy.
     */
    inner class HideProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.hideProgress()
        }
    }

    inner class OnCommentVotedCommand(val comment: CollectionComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.onCommentVoted(comment)
        }
    }

    inner class ShowEmptyStateCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showEmptyState()
        }
    }

    /**
     * Because the tag comes from the caller, this command collides only with other commands given
     * the tag showLoading, not with HideLoadingCommand.
     */
    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.hideLoading()
        }
    }

    inner class ShowErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showError()
        }
    }

    inner class ShowRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showRefreshing()
        }
    }

    inner class HideRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.hideRefreshing()
        }
    }

    inner class ShowRetryCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showRetry()
        }
    }

    inner class ClearCommentsCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.clearComments()
        }
    }

    inner class ShowContentCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showContent()
        }
    }

    inner class ShowNoConnectionCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showNoConnection()
        }
    }

    inner class ShowSendProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showSendProgress()
        }
    }

    inner class HideSendProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.hideSendProgress()
        }
    }

    inner class HideSendingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.hideSending()
        }
    }

    /**
     * Stores the comment id rather than a comment object, and passes that id on replay.
     */
    inner class HideCommentCommand(val comment: Long, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.hideComment(comment)
        }
    }

    inner class ShowBlockLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showBlockLoading()
        }
    }

    inner class HideBlockLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.hideBlockLoading()
        }
    }

    inner class ShowKeyboardCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showKeyboard()
        }
    }

    inner class ShowEditorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showEditor()
        }
    }

    inner class HideEditorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.hideEditor()
        }
    }

    /**
     * Moxy calls apply when it replays the queue to a view that attaches after onFailed was
     * issued.
     */
    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.onFailed()
        }
    }

    /**
     * The added comment is captured here, so replay hands a new view the same object the presenter
     * sent.
     */
    inner class OnCommentAddedCommand(val comment: CollectionComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.onCommentAdded(comment)
        }
    }

    inner class ShowListCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showList()
        }
    }

    /**
     * Like the other commands, it only repeats its view call; all queue rules come from the
     * strategy it was given.
     */
    inner class ShowEditorErrorCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentsView>(tag, strategy) {
        override fun apply(view: CollectionCommentsView) {
            view.showEditorError()
        }
    }
}
