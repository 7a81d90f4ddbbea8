/*
 * Buffers and fans out each ArticleCommentsView call. Every override wraps its arguments in a
 * ViewCommand carrying a tag and a strategy class and hands it to viewCommands.beforeApply. Then,
 * if any view is attached, it calls the same method on each view and finishes with
 * viewCommands.afterApply. With no view attached the method returns right after beforeApply, so
 * the command stays queued and its apply replays the call on a view that attaches later. Under
 * Moxy, OneExecutionStateStrategy commands are dropped once delivered, while
 * AddToEndSingleTagStrategy keeps only the newest command per tag for replay on every attach.
 */
package com.oblelio.anixart.presentation.main.comments.article

import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Implements the view interface itself, so a presenter can call it like a view. views is the set
 * of attached views, and viewCommands is the shared queue that every method below writes to before
 * it touches any view.
 */
class `ArticleCommentsView$$State` : MvpViewState<ArticleCommentsView>(), ArticleCommentsView {
    /**
     * Captures the comment so apply can pass the same object to onCommentAdded on a view that
     * attaches after the call. Its tag is onComment and it uses the one-execution strategy.
     */
    inner class OnCommentCommand(
        val comment: ArticleComment
    ) : ViewCommand<ArticleCommentsView>(
        "onComment",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.onCommentAdded(comment)
        }
    }

    /**
     * Order matters here. beforeApply runs before the hasNotView check, so the command is queued
     * even when no view is attached. afterApply is reached only after live delivery and lets the
     * one-execution strategy remove the command, so it is not replayed on a later attach.
     */
    override fun onCommentAdded(comment: ArticleComment) {
        val command = OnCommentCommand(comment)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, which is what leaves the command queued for the next
        // view to attach.
        if (hasNotView()) return

        // Attached views get the call directly rather than through command.apply, and each view
        // sees it once.
        for (v in views) {
            v.onCommentAdded(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Captures the comment for a replayed onCommentEdited, and its tag is onReply.
     */
    inner class OnReplyCommand(
        val comment: ArticleComment
    ) : ViewCommand<ArticleCommentsView>(
        "onReply",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.onCommentEdited(comment)
        }
    }

    /**
     * Each call builds a new command, even for the same comment. Two edits made while detached
     * therefore queue two commands, and both run in call order when a view attaches.
     */
    override fun onCommentEdited(comment: ArticleComment) {
        val command = OnReplyCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.onCommentEdited(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Captures the comment for a replayed onCommentVoted under the tag onReplies.
     */
    inner class OnRepliesCommand(
        val comment: ArticleComment
    ) : ViewCommand<ArticleCommentsView>(
        "onReplies",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.onCommentVoted(comment)
        }
    }

    /**
     * A vote update made while detached is queued once per call and removed after the first
     * attached view applies it.
     */
    override fun onCommentVoted(comment: ArticleComment) {
        val command = OnRepliesCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.onCommentVoted(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Captures the comment for a replayed onCommentDeleted under the tag
     * onShowCommentReportFragment.
     */
    inner class OnShowCommentReportFragmentCommand(
        val comment: ArticleComment
    ) : ViewCommand<ArticleCommentsView>(
        "onShowCommentReportFragment",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.onCommentDeleted(comment)
        }
    }

    /**
     * The deletion is delivered once. If no view is attached, it is held until one attaches and is
     * then removed after being applied.
     */
    override fun onCommentDeleted(comment: ArticleComment) {
        val command = OnShowCommentReportFragmentCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.onCommentDeleted(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Stores both arguments, and a null block is kept as null and passed through unchanged on
     * replay.
     */
    inner class OnBlockCommand(
        val userId: Long,
        val block: ChannelBlock?
    ) : ViewCommand<ArticleCommentsView>(
        "onBlock",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.onBlock(userId, block)
        }
    }

    /**
     * Uses one-execution like the comment callbacks, so a block result is not shown again when a
     * view re-attaches after it was delivered.
     */
    override fun onBlock(userId: Long, block: ChannelBlock?) {
        val command = OnBlockCommand(userId, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.onBlock(userId, block)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Takes its tag and strategy from the caller instead of fixing them, so the call site decides
     * how the queue treats the command.
     */
    inner class OnBlockManagedCommand(
        val managed: Boolean,
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.onBlockManaged(managed)
        }
    }

    /**
     * The flag is captured by value, so a replay hands the view the value from the time of the
     * call. The one-execution strategy drops it after the first delivery.
     */
    override fun onBlockManaged(managed: Boolean) {
        val command = OnBlockManagedCommand(
            managed,
            "onBlockManaged",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.onBlockManaged(managed)
        }

        viewCommands.afterApply(command)
    }

    inner class OnInBlockListCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showRetry()
        }
    }

    /**
     * A retry prompt raised while no view is attached shows once on the next view and then leaves
     * the queue.
     */
    override fun showRetry() {
        val command = OnInBlockListCommand(
            "onInBlockList",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showRetry()
        }

        viewCommands.afterApply(command)
    }

    inner class OnBannedCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showList()
        }
    }

    /**
     * Unlike the AddToEndSingleTag commands, showList is not restored on later attaches once it
     * has been delivered.
     */
    override fun showList() {
        val command = OnBannedCommand(
            "onBanned",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays hideProgress, and its tag onHideProgressView is what the single-tag strategy matches
     * on.
     */
    inner class OnHideProgressViewCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.hideProgress()
        }
    }

    /**
     * The show and hide tags differ, so they never replace each other. Example: showContent queues
     * [S], hideProgress appends to give [S, H], and a second showContent drops the old S and
     * appends it, giving [H, S]. A view attaching then runs hideProgress and then showContent.
     */
    override fun hideProgress() {
        val command = OnHideProgressViewCommand(
            "onHideProgressView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class OnCommentLimitReachedCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showEmptyState()
        }
    }

    /**
     * An empty-state request is delivered once and not kept, so a re-attached view does not get it
     * again from this queue.
     */
    override fun showEmptyState() {
        val command = OnCommentLimitReachedCommand(
            "onCommentLimitReached",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showEmptyState()
        }

        viewCommands.afterApply(command)
    }

    inner class OnHideRefreshViewCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.hideRefreshing()
        }
    }

    /**
     * Stays queued after delivery, and only a later hideRefreshing removes the older copy, so at
     * most one is held. Its show counterpart uses a different tag, so both can be queued, and the
     * one called later replays last.
     */
    override fun hideRefreshing() {
        val command = OnHideRefreshViewCommand(
            "onHideRefreshView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideRefreshing()
        }

        viewCommands.afterApply(command)
    }

    inner class OnCommentDeletedCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.clearComments()
        }
    }

    /**
     * Clearing is one-shot and is not replayed on re-attach, so a view recreated after delivery
     * does not clear again from this queue.
     */
    override fun clearComments() {
        val command = OnCommentDeletedCommand(
            "onCommentDeleted",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.clearComments()
        }

        viewCommands.afterApply(command)
    }

    inner class OnCommentVoteBannedCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showEditor()
        }
    }

    /**
     * Opening the editor runs once per call. Two calls made while detached queue two commands, and
     * both run when a view attaches.
     */
    override fun showEditor() {
        val command = OnCommentVoteBannedCommand(
            "onCommentVoteBanned",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showEditor()
        }

        viewCommands.afterApply(command)
    }

    inner class OnCommentNegativeVoteLimitReachedCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showEditorError()
        }
    }

    /**
     * Uses one-execution, so the editor error is shown once and not restored.
     */
    override fun showEditorError() {
        val command = OnCommentNegativeVoteLimitReachedCommand(
            "onCommentNegativeVoteLimitReached",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showEditorError()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Uses OnCommentSentCommand, declared just below, which Kotlin allows inside the class body.
     * The command uses the one-execution strategy under the tag onCommentSent.
     */
    override fun hideSending() {
        val command = OnCommentSentCommand(
            "onCommentSent",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideSending()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Replays hideSending when the queued onCommentSent command is applied to a newly attached
     * view.
     */
    inner class OnCommentSentCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.hideSending()
        }
    }

    inner class OnShowProgressViewCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showContent()
        }
    }

    /**
     * A new showContent removes the previous onShowProgressView command and appends itself. Replay
     * order therefore reflects the latest showContent relative to hideProgress.
     */
    override fun showContent() {
        val command = OnShowProgressViewCommand(
            "onShowProgressView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showContent()
        }

        viewCommands.afterApply(command)
    }

    inner class OnFailedCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.onFailed()
        }
    }

    /**
     * A failure notice reaches either the views attached now or, if there are none, the first view
     * to attach, and it is then removed.
     */
    override fun onFailed() {
        val command = OnFailedCommand(
            "onFailed",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.onFailed()
        }

        viewCommands.afterApply(command)
    }

    inner class OnShowNeedAuthCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showKeyboard()
        }
    }

    /**
     * Unlike the one-execution calls, this one is kept after delivery. Each re-attached view gets
     * showKeyboard again until a newer call replaces it.
     */
    override fun showKeyboard() {
        val command = OnShowNeedAuthCommand(
            "onShowNeedAuth",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showKeyboard()
        }

        viewCommands.afterApply(command)
    }

    inner class OnShowRefreshViewCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showRefreshing()
        }
    }

    /**
     * Pairs with hideRefreshing by queue order, not by tag. Show then hide queues [show, hide],
     * and replay ends hidden. A second showRefreshing moves show behind hide.
     */
    override fun showRefreshing() {
        val command = OnShowRefreshViewCommand(
            "onShowRefreshView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showRefreshing()
        }

        viewCommands.afterApply(command)
    }

    inner class OnHideSendingCommentProgressViewCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.hideSendProgress()
        }
    }

    /**
     * Kept for replay, and it does not remove a queued showSendProgress, so both may be replayed
     * in call order.
     */
    override fun hideSendProgress() {
        val command = OnHideSendingCommentProgressViewCommand(
            "onHideSendingCommentProgressView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideSendProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class OnShowSendingCommentProgressViewCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showSendProgress()
        }
    }

    /**
     * Repeated calls leave a single copy at the end of the queue.
     */
    override fun showSendProgress() {
        val command = OnShowSendingCommentProgressViewCommand(
            "onShowSendingCommentProgressView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showSendProgress()
        }

        viewCommands.afterApply(command)
    }

    inner class OnShowLoadingViewCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showLoading()
        }
    }

    /**
     * Example: showLoading, hideLoading, showLoading leaves [hideLoading, showLoading] in the
     * queue, so a view attaching later ends up showing the loader.
     */
    override fun showLoading() {
        val command = OnShowLoadingViewCommand(
            "onShowLoadingView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class OnHideLoadingViewCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.hideLoading()
        }
    }

    /**
     * Kept after delivery like its show counterpart. Whichever of the two sits later in the queue
     * decides the state a re-attached view ends in.
     */
    override fun hideLoading() {
        val command = OnHideLoadingViewCommand(
            "onHideLoadingView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class OnRefreshAfterSortCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.hideEditor()
        }
    }

    /**
     * Closing the editor is one-shot and is not restored on re-attach.
     */
    override fun hideEditor() {
        val command = OnRefreshAfterSortCommand(
            "onRefreshAfterSort",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideEditor()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Fixes its own tag onProfile and the one-execution strategy, and captures userId for a
     * replayed hideComment.
     */
    inner class OnProfileCommand(
        val userId: Long
    ) : ViewCommand<ArticleCommentsView>(
        "onProfile",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.hideComment(userId)
        }
    }

    /**
     * Each userId gets its own queued command while detached, and all of them run in call order on
     * the next attach.
     */
    override fun hideComment(userId: Long) {
        val command = OnProfileCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideComment(userId)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showError()
        }
    }

    /**
     * Nothing in this class removes a queued showError except a newer showError replacing it, so
     * every later attach replays it.
     */
    override fun showError() {
        val command = ShowErrorCommand(
            "showError",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showError()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowNoConnectionCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showNoConnection()
        }
    }

    /**
     * Kept the same way as showError: the latest call stays queued and replays on each attach.
     */
    override fun showNoConnection() {
        val command = ShowNoConnectionCommand(
            "showNoConnection",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showNoConnection()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowBlockLoadingCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.showBlockLoading()
        }
    }

    /**
     * Kept for replay. Its hide counterpart has a different tag, so queue order decides whether a
     * re-attached view ends with the block loader shown.
     */
    override fun showBlockLoading() {
        val command = ShowBlockLoadingCommand(
            "showBlockLoading",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showBlockLoading()
        }

        viewCommands.afterApply(command)
    }

    inner class HideBlockLoadingCommand(
        tag: String,
        strategy: Class<out StateStrategy>
    ) : ViewCommand<ArticleCommentsView>(
        tag,
        strategy
    ) {
        override fun apply(view: ArticleCommentsView) {
            view.hideBlockLoading()
        }
    }

    /**
     * Calling this after showBlockLoading leaves [show, hide] queued. A view attaching later runs
     * both and ends with the loader hidden.
     */
    override fun hideBlockLoading() {
        val command = HideBlockLoadingCommand(
            "hideBlockLoading",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.hideBlockLoading()
        }

        viewCommands.afterApply(command)
    }
}
