/*
 * Records every CollectionCommentRepliesView call and forwards it to the views, so that views
 * attached later still see the right screen state. Each override wraps its arguments in an inner
 * command, registers it in the Moxy command queue, and then calls the same method on every
 * attached view. Progress and parent-comment calls use AddToEndSingleTagStrategy, so only the
 * latest command for each tag stays queued for replay. Event and navigation calls use
 * OneExecutionStateStrategy and are dropped from the queue once delivered.
 */
package com.oblelio.anixart.presentation.main.comments.collection.replies

import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * It implements CollectionCommentRepliesView itself, so a caller uses the same methods as on a
 * real view, and each call is recorded before it is forwarded. Being open, it can be subclassed.
 */
open class `CollectionCommentRepliesView$$State` : MvpViewState<CollectionCommentRepliesView>(), CollectionCommentRepliesView {

    /**
     * Every override below follows the same pattern. It builds the command, lets the queue's
     * strategy record it, and stops if no view is attached. Otherwise it calls each attached view
     * and lets the strategy finish. Only the method, tag, strategy and arguments differ between
     * overrides.
     */
    override fun showLoading() {
        // The tag "loading" is shared with hideLoading, so each of the two calls removes the
        // other's queued command. Example: calling showLoading and then hideLoading while no view
        // is attached leaves only HideLoadingCommand, so a returning view is told to hide the
        // loader.
        ShowLoadingCommand("loading", AddToEndSingleTagStrategy::class.java).run {
            // beforeApply runs before the attachment check, so the command is queued even when no
            // view is listening. That queue is what restores the state when a view attaches.
            viewCommands.beforeApply(this)

            // Because run is inline, this return exits showLoading itself. afterApply is therefore
            // skipped, and the command stays in the queue as the strategy left it.
            if (hasNotView()) return

            // views can hold several attached views, and each one is called directly rather than
            // through the command's apply.
            for (view in views) {
                view.showLoading()
            }

            // afterApply lets the strategy adjust the queue after delivery. This strategy leaves
            // the command queued, so it is replayed on the next attach.
            viewCommands.afterApply(this)
        }
    }

    /**
     * It shares its tag with showLoading, so whichever of the two was called last is the one a
     * reattached view receives.
     */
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

    /**
     * The tag "refreshing" pairs this call with hideRefreshing, so the indicator is restored in
     * whichever state was set last.
     */
    override fun showRefreshing() {
        ShowRefreshingCommand("refreshing", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showRefreshing()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * It replaces any queued ShowRefreshingCommand, because both commands use the tag
     * "refreshing".
     */
    override fun hideRefreshing() {
        HideRefreshingCommand("refreshing", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideRefreshing()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag "sending" links this call to hideSendingProgress, and replay restores only the
     * latest of the pair.
     */
    override fun showSendingProgress() {
        ShowSendingProgressCommand("sending", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showSendingProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * It removes a queued ShowSendingProgressCommand, so a view that attaches after sending has
     * finished does not show stale progress.
     */
    override fun hideSendingProgress() {
        HideSendingProgressCommand("sending", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideSendingProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The tag "deleting" is shared only with hideDeletingProgress, so it leaves the loading,
     * refreshing and sending entries untouched.
     */
    override fun showDeletingProgress() {
        ShowDeletingProgressCommand("deleting", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showDeletingProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Whichever of showDeletingProgress and this call came later is the one kept for replay.
     */
    override fun hideDeletingProgress() {
        HideDeletingProgressCommand("deleting", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.hideDeletingProgress()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * No other command uses the tag "parent", so each call replaces only the previously queued
     * parent comment. Example: showing parent A and then parent B while detached replays only B.
     */
    override fun showParentComment(parentComment: CollectionComment) {
        ShowParentCommentCommand(parentComment, "parent", AddToEndSingleTagStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showParentComment(parentComment)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * OneExecutionStateStrategy queues the event and removes it after it has been applied once. If
     * a view is attached, afterApply drops it at once. If none is attached, it waits until the
     * next view attaches, reaches that view, and is then dropped, so later reattaches do not
     * receive it again.
     */
    override fun onRepliesUpdated() {
        OnRepliesUpdatedCommand("onRepliesUpdated", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onRepliesUpdated()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Like onRepliesUpdated, this is one-shot, so the reload signal is not repeated when the view
     * is recreated.
     */
    override fun onRepliesReload() {
        OnRepliesReloadCommand("onRepliesReload", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onRepliesReload()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * It is delivered once, so a view that attaches afterwards is not told about the sort change
     * again.
     */
    override fun onSortChanged() {
        OnSortChangedCommand("onSortChanged", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onSortChanged()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The sent notification reaches a view once and then leaves the queue.
     */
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

    /**
     * This signal and the six that follow (blocked, banned, vote not allowed, vote banned, auth
     * required, failed) all use OneExecutionStateStrategy, each with its own tag. Each is
     * therefore reported once rather than on every reattach.
     */
    override fun onCommentNotAllowed() {
        OnCommentNotAllowedCommand("onCommentNotAllowed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCommentNotAllowed()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Under OneExecutionStateStrategy a tag does not cause replacement. Two calls made while
     * detached are both queued and delivered in order.
     */
    override fun onCommentBlocked() {
        OnCommentBlockedCommand("onCommentBlocked", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCommentBlocked()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onBanned() {
        OnBannedCommand("onBanned", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onBanned()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onVoteNotAllowed() {
        OnVoteNotAllowedCommand("onVoteNotAllowed", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onVoteNotAllowed()
            }

            viewCommands.afterApply(this)
        }
    }

    override fun onVoteBanned() {
        OnVoteBannedCommand("onVoteBanned", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onVoteBanned()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * A queued auth-required signal goes to the first view that attaches and is then discarded.
     */
    override fun onAuthRequired() {
        OnAuthRequiredCommand("onAuthRequired", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onAuthRequired()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * Unlike the progress commands, a failure that a view has already received is not restored on
     * reattach.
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
     * The comment travels inside OpenCommentCommand, so the same object can be handed over if
     * delivery waits for a view to attach. After delivery the command leaves the queue.
     */
    override fun openComment(comment: CollectionComment) {
        OpenCommentCommand(comment, "openComment", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.openComment(comment)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The menu request is one-shot, so it is not sent again when a view attaches later.
     */
    override fun showCommentMenu(comment: CollectionComment) {
        ShowCommentMenuCommand(comment, "showCommentMenu", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.showCommentMenu(comment)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * userId is stored in the command for deferred delivery, and the first delivery consumes the
     * request.
     */
    override fun openProfile(userId: Long) {
        OpenProfileCommand(userId, "openProfile", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.openProfile(userId)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The comment being replied to travels inside ReplyToCommand and is delivered once.
     */
    override fun replyTo(comment: CollectionComment) {
        ReplyToCommand(comment, "replyTo", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.replyTo(comment)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * It takes no argument and is one-shot, so it only signals that a deletion happened.
     */
    override fun onCommentDeleted() {
        OnCommentDeletedCommand("onCommentDeleted", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.onCommentDeleted()
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * commentableId is captured in the command, and like the other navigation calls it is
     * discarded after its first delivery.
     */
    override fun openCommentable(commentableId: Long) {
        OpenCommentableCommand(commentableId, "openCommentable", OneExecutionStateStrategy::class.java).run {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            for (view in views) {
                view.openCommentable(commentableId)
            }

            viewCommands.afterApply(this)
        }
    }

    /**
     * apply is what the queue calls when replaying this command to a view that attaches later, and
     * it makes the same call as the live path in showLoading. As an inner class, each command also
     * keeps a reference to this state object.
     */
    inner class ShowLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.showLoading()
        }
    }

    inner class HideLoadingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.hideLoading()
        }
    }

    inner class ShowRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.showRefreshing()
        }
    }

    inner class HideRefreshingCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.hideRefreshing()
        }
    }

    inner class ShowSendingProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.showSendingProgress()
        }
    }

    inner class HideSendingProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.hideSendingProgress()
        }
    }

    inner class ShowDeletingProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.showDeletingProgress()
        }
    }

    inner class HideDeletingProgressCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.hideDeletingProgress()
        }
    }

    /**
     * parentComment is kept as a property, so the replayed call receives the same instance that
     * was passed to showParentComment.
     */
    inner class ShowParentCommentCommand(val parentComment: CollectionComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.showParentComment(parentComment)
        }
    }

    inner class OnRepliesUpdatedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onRepliesUpdated()
        }
    }

    inner class OnRepliesReloadCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onRepliesReload()
        }
    }

    inner class OnSortChangedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onSortChanged()
        }
    }

    inner class OnCommentSentCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onCommentSent()
        }
    }

    inner class OnCommentNotAllowedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onCommentNotAllowed()
        }
    }

    inner class OnCommentBlockedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onCommentBlocked()
        }
    }

    inner class OnBannedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onBanned()
        }
    }

    inner class OnVoteNotAllowedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onVoteNotAllowed()
        }
    }

    inner class OnVoteBannedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onVoteBanned()
        }
    }

    inner class OnAuthRequiredCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onAuthRequired()
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onFailed()
        }
    }

    /**
     * apply forwards the held comment to replyTo.
     */
    inner class ReplyToCommand(val comment: CollectionComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.replyTo(comment)
        }
    }

    inner class OnCommentDeletedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.onCommentDeleted()
        }
    }

    inner class OpenCommentCommand(val comment: CollectionComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.openComment(comment)
        }
    }

    inner class ShowCommentMenuCommand(val comment: CollectionComment, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.showCommentMenu(comment)
        }
    }

    /**
     * userId is captured at call time, so replay opens the profile requested at that moment rather
     * than a later one.
     */
    inner class OpenProfileCommand(val userId: Long, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.openProfile(userId)
        }
    }

    /**
     * commentableId is forwarded unchanged to openCommentable.
     */
    inner class OpenCommentableCommand(val commentableId: Long, tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<CollectionCommentRepliesView>(tag, strategy) {
        override fun apply(view: CollectionCommentRepliesView) {
            view.openCommentable(commentableId)
        }
    }
}
