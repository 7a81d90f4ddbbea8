/*
 * Records and forwards every call this class overrides on the article comment replies view through
 * Moxy, so a presenter can call the view whether or not a screen is attached. Each override wraps
 * its call in a ViewCommand with a tag and a strategy, hands it to viewCommands.beforeApply, calls
 * the method on every attached view and then calls afterApply. The inner command classes replay
 * the same call on a view that attaches later. The eight progress, refresh, sending and loading
 * toggles use AddToEndSingleTagStrategy, so only the latest command per tag is kept, while all
 * other commands use OneExecutionStateStrategy and run once.
 */
package com.oblelio.anixart.presentation.main.comments.article.replies

import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Extends MvpViewState, which supplies viewCommands, views and hasNotView, and implements the view
 * interface itself, so a presenter can hold this object where it would hold the real view.
 */
class `ArticleCommentRepliesView$$State` :
    MvpViewState<ArticleCommentRepliesView>(),
    ArticleCommentRepliesView {

    /**
     * Replays showDeletingProgress; tag and strategy come from the caller, and
     * showDeletingProgress below passes onShowProgressView with AddToEndSingleTagStrategy.
     */
    inner class OnShowProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showDeletingProgress()
        }
    }

    /**
     * Its tag onHideProgressView differs from the show tag, so the queue can hold one show and one
     * hide at the same time, and their order in the queue decides which state a reattached view
     * ends on.
     */
    inner class OnHideProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.hideDeletingProgress()
        }
    }

    inner class OnShowRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showRefreshing()
        }
    }

    inner class OnHideRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.hideRefreshing()
        }
    }


    /**
     * Replays showSendingProgress, the progress shown while a reply is being sent, under its own
     * tag separate from the deleting progress.
     */
    inner class OnShowSendingCommentProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showSendingProgress()
        }
    }

    inner class OnHideSendingCommentProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.hideSendingProgress()
        }
    }

    inner class OnShowLoadingViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showLoading()
        }
    }

    inner class OnHideLoadingViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.hideLoading()
        }
    }

    inner class OnShowNeedAuthCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onAuthRequired()
        }
    }

    /**
     * Fixes its own tag and one-shot strategy and stores the comment, so a parent comment sent
     * while detached is shown once on the next attach and then dropped.
     */
    inner class OnParentCommentLoadedCommand(val parentComment: ArticleComment) : ViewCommand<ArticleCommentRepliesView>("onParentCommentLoaded", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showParentComment(parentComment)
        }
    }

    /**
     * Tagged onParentCommentRemoved but replays onRepliesUpdated; the tag only identifies the
     * command in the queue, while apply decides which view method runs.
     */
    inner class OnParentCommentRemovedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onRepliesUpdated()
        }
    }

    /**
     * Stores the flag as it was at call time, so a replay passes that value even if a later call
     * changed it.
     */
    inner class OnBlockManagedCommand(val isBlockManaged: Boolean) : ViewCommand<ArticleCommentRepliesView>("onBlockManaged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.setBlockManaged(isBlockManaged)
        }
    }

    /**
     * One-shot, so the commentable is opened once and not reopened when the view reattaches.
     */
    inner class OnEmbeddableCommand(val embeddableId: Long) : ViewCommand<ArticleCommentRepliesView>("onEmbeddable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.openCommentable(embeddableId)
        }
    }

    inner class OnRefreshAfterSortCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onSortChanged()
        }
    }

    /**
     * Carries the user id, so a profile open requested while detached still targets the same user
     * when replayed.
     */
    inner class OnProfileCommand(val userId: Long) : ViewCommand<ArticleCommentRepliesView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.openProfile(userId)
        }
    }

    inner class OnCommentCommand(val comment: ArticleComment) : ViewCommand<ArticleCommentRepliesView>("onComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.openComment(comment)
        }
    }

    inner class OnCommentSentCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onCommentSent()
        }
    }

    inner class OnReplyCommand(val comment: ArticleComment) : ViewCommand<ArticleCommentRepliesView>("onReply", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.replyTo(comment)
        }
    }

    inner class OnCommentDeletedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onCommentDeleted()
        }
    }

    inner class OnRepliesReloadCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onRepliesReload()
        }
    }

    /**
     * Tagged onCommentLimitReached, but what the view receives is onCommentNotAllowed.
     */
    inner class OnCommentLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onCommentNotAllowed()
        }
    }

    inner class OnCommentNegativeVoteLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onVoteNotAllowed()
        }
    }

    inner class OnCommentVoteBannedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onVoteBanned()
        }
    }

    /**
     * Tagged onInBlockList; replays onCommentBlocked on the view.
     */
    inner class OnInBlockListCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onCommentBlocked()
        }
    }

    inner class OnBannedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onBanned()
        }
    }

    /**
     * Tagged onShowCommentReportFragment; replays showCommentMenu with the stored comment.
     */
    inner class OnShowCommentReportFragmentCommand(val comment: ArticleComment) : ViewCommand<ArticleCommentRepliesView>("onShowCommentReportFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showCommentMenu(comment)
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onFailed()
        }
    }

    /**
     * channelBlock may be null; it is stored and passed to view.block unchanged.
     */
    inner class OnBlockCommand(val userId: Long, val channelBlock: ChannelBlock?) : ViewCommand<ArticleCommentRepliesView>("onBlock", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.block(userId, channelBlock)
        }
    }

    /**
     * Every override below follows this same sequence, differing only in command class, tag,
     * strategy and arguments.
     */
    override fun showDeletingProgress() {
        val command = OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        // beforeApply runs before the view check so the command is recorded even with no view
        // attached; with AddToEndSingleTagStrategy it first drops any earlier onShowProgressView
        // entry and then appends this one.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so the command stays queued whatever its strategy and
        // is replayed when a view attaches.
        if (hasNotView())
            return

        // Each attached view gets the call directly rather than through command.apply.
        for (view in views) {
            view.showDeletingProgress()
        }

        // Runs only after all attached views got the call; OneExecutionStateStrategy removes the
        // command here, while AddToEndSingleTagStrategy leaves the entry queued for later replay.
        viewCommands.afterApply(command)
    }

    /**
     * Example: showDeletingProgress then hideDeletingProgress leaves the queue as [show, hide]; a
     * further showDeletingProgress removes the old show and appends, giving [hide, show], so a
     * reattached view replays hide then show and ends with progress visible.
     */
    override fun hideDeletingProgress() {
        val command = OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideDeletingProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Refresh toggles use their own pair of tags, so they never replace the deleting, sending or
     * loading entries in the queue.
     */
    override fun showRefreshing() {
        val command = OnShowRefreshViewCommand("onShowRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showRefreshing()
        }

        viewCommands.afterApply(command)
    }

    override fun hideRefreshing() {
        val command = OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideRefreshing()
        }

        viewCommands.afterApply(command)
    }

    override fun showSendingProgress() {
        val command = OnShowSendingCommentProgressViewCommand("onShowSendingCommentProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showSendingProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideSendingProgress() {
        val command =OnHideSendingCommentProgressViewCommand("onHideSendingCommentProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideSendingProgress()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Example: showLoading while detached, then hideLoading while detached, queues both; on attach
     * the view replays showLoading then hideLoading and ends hidden.
     */
    override fun showLoading() {
        val command = OnShowLoadingViewCommand("onShowLoadingView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoading() {
        val command = OnHideLoadingViewCommand("onHideLoadingView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideLoading()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the toggles above, the command records a single event, so attaching twice after one
     * call shows it only once.
     */
    override fun onAuthRequired() {
        // One-shot, so the auth prompt is shown once and not repeated when the view reattaches.
        val command = OnShowNeedAuthCommand("onShowNeedAuth", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onAuthRequired()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command builds its own tag and strategy, unlike the parameterless commands, which get
     * theirs from the caller.
     */
    override fun showParentComment(parentComment: ArticleComment) {
        val command = OnParentCommentLoadedCommand(parentComment)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showParentComment(parentComment)
        }

        viewCommands.afterApply(command)
    }

    override fun onRepliesUpdated() {
        // Tag onParentCommentRemoved is passed with OneExecutionStateStrategy; the replayed method
        // is onRepliesUpdated.
        val command =OnParentCommentRemovedCommand("onParentCommentRemoved", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onRepliesUpdated()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The block-managed flag is one-shot, so a view that attaches after a replay receives nothing
     * for it.
     */
    override fun setBlockManaged(isBlockManaged: Boolean) {
        val command = OnBlockManagedCommand(isBlockManaged)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.setBlockManaged(isBlockManaged)
        }

        viewCommands.afterApply(command)
    }

    override fun openCommentable(embeddableId: Long) {
        val command = OnEmbeddableCommand(embeddableId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.openCommentable(embeddableId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Tagged onRefreshAfterSort and replayed once.
     */
    override fun onSortChanged() {
        val command = OnRefreshAfterSortCommand("onRefreshAfterSort", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onSortChanged()
        }

        viewCommands.afterApply(command)
    }

    /**
     * OneExecutionStateStrategy appends without removing same-tag entries, so two calls made while
     * detached queue two commands and a reattached view opens the profile twice, in call order.
     */
    override fun openProfile(userId: Long) {
        val command = OnProfileCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.openProfile(userId)
        }

        viewCommands.afterApply(command)
    }

    override fun openComment(comment: ArticleComment) {
        val command = OnCommentCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.openComment(comment)
        }

        viewCommands.afterApply(command)
    }

    override fun replyTo(comment: ArticleComment) {
        val command = OnReplyCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.replyTo(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Deletion, sending and reload results are one-shot, so a view that reattaches after they ran
     * does not react to them again.
     */
    override fun onCommentDeleted() {
        val command = OnCommentDeletedCommand("onCommentDeleted", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onCommentDeleted()
        }

        viewCommands.afterApply(command)
    }

    override fun onCommentSent() {
        val command = OnCommentSentCommand("onCommentSent", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onCommentSent()
        }

        viewCommands.afterApply(command)
    }

    override fun onRepliesReload() {
        val command = OnRepliesReloadCommand("onRepliesReload", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onRepliesReload()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This and the four methods that follow report refusals as one-shot events, each under a tag
     * that differs from the method name.
     */
    override fun onCommentNotAllowed() {
        val command = OnCommentLimitReachedCommand("onCommentLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onCommentNotAllowed()
        }

        viewCommands.afterApply(command)
    }

    override fun onVoteNotAllowed() {
        val command = OnCommentNegativeVoteLimitReachedCommand("onCommentNegativeVoteLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onVoteNotAllowed()
        }

        viewCommands.afterApply(command)
    }

    override fun onVoteBanned() {
        val command = OnCommentVoteBannedCommand("onCommentVoteBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onVoteBanned()
        }

        viewCommands.afterApply(command)
    }

    override fun onCommentBlocked() {
        val command = OnInBlockListCommand("onInBlockList", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onCommentBlocked()
        }

        viewCommands.afterApply(command)
    }

    override fun onBanned() {
        val command = OnBannedCommand("onBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onBanned()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Passes the comment into the command so a replay opens the menu for that same comment.
     */
    override fun showCommentMenu(comment: ArticleComment) {
        val command = OnShowCommentReportFragmentCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showCommentMenu(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * A failure reported while detached is delivered once to the next attached view.
     */
    override fun onFailed() {
        val command = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onFailed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Both arguments are captured before the view check, so a block result arriving while detached
     * reaches the next view once with the same user id and the same channelBlock, including null.
     */
    override fun block(userId: Long, channelBlock: ChannelBlock?) {
        val command = OnBlockCommand(userId, channelBlock)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.block(userId, channelBlock)
        }

        viewCommands.afterApply(command)
    }
}
