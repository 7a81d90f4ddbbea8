package com.oblelio.anixart.presentation.main.comments.article.replies

import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Turns every view call into a queued command, so a view that attaches later still receives the
 * state and events it missed.
 */
class `ArticleCommentRepliesView$$State` :
    MvpViewState<ArticleCommentRepliesView>(),
    ArticleCommentRepliesView {

    /**
     * Commands built with a tag and strategy get both from the override that creates them. The
     * rest fix their own tag and strategy in the constructor.
     */
    inner class OnShowProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showProgress()
        }
    }

    inner class OnHideProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.hideProgress()
        }
    }

    inner class OnShowRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showRefresh()
        }
    }

    inner class OnHideRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.hideRefresh()
        }
    }


    inner class OnShowSendingCommentProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showSendingCommentProgress()
        }
    }

    inner class OnHideSendingCommentProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.hideSendingCommentProgress()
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
            view.showNeedAuth()
        }
    }

    /**
     * One-shot delivery: the command is dropped after it reaches a view, so a view that reattaches
     * later does not get the parent comment again.
     */
    inner class OnParentCommentLoadedCommand(val parentComment: ArticleComment) : ViewCommand<ArticleCommentRepliesView>("onParentCommentLoaded", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.parentCommentLoaded(parentComment)
        }
    }

    /**
     * Its tag and strategy come from parentCommentRemoved, which queues it as one-shot.
     */
    inner class OnParentCommentRemovedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.parentCommentRemoved()
        }
    }

    /**
     * One-shot, unlike the interface default, so a view that reattaches after delivery gets no
     * block-managed flag from this queue.
     */
    inner class OnBlockManagedCommand(val isBlockManaged: Boolean) : ViewCommand<ArticleCommentRepliesView>("onBlockManaged", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.setBlockManaged(isBlockManaged)
        }
    }

    /**
     * Keeps only the latest embeddable id under this tag and replays it on every attach. Earlier
     * ids are discarded from the queue.
     */
    inner class OnEmbeddableCommand(val embeddableId: Long) : ViewCommand<ArticleCommentRepliesView>("onEmbeddable", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showEmbeddable(embeddableId)
        }
    }

    inner class OnRefreshAfterSortCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.refreshAfterSort()
        }
    }

    /**
     * Profile, comment, reply and report openings are one-shot, so a recreated view does not
     * repeat them.
     */
    inner class OnProfileCommand(val userId: Long) : ViewCommand<ArticleCommentRepliesView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showProfile(userId)
        }
    }

    inner class OnCommentCommand(val comment: ArticleComment) : ViewCommand<ArticleCommentRepliesView>("onComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showComment(comment)
        }
    }

    inner class OnReplyCommand(val comment: ArticleComment) : ViewCommand<ArticleCommentRepliesView>("onReply", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showReply(comment)
        }
    }

    inner class OnCommentSentCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.commentSent()
        }
    }

    inner class OnCommentDeletedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.commentDeleted()
        }
    }

    inner class OnCommentLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.commentLimitReached()
        }
    }

    inner class OnCommentNegativeVoteLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.commentNegativeVoteLimitReached()
        }
    }

    inner class OnCommentVoteBannedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.commentVoteBanned()
        }
    }

    inner class OnInBlockListCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.inBlockList()
        }
    }

    inner class OnBannedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.banned()
        }
    }

    inner class OnShowCommentReportFragmentCommand(val comment: ArticleComment) : ViewCommand<ArticleCommentRepliesView>("onShowCommentReportFragment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.showCommentReport(comment)
        }
    }

    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) : ViewCommand<ArticleCommentRepliesView>(tag, strategy) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.onFailed()
        }
    }

    /**
     * One-shot, so a view that reattaches does not run the same block action twice.
     */
    inner class OnBlockCommand(val userId: Long, val channelBlock: ChannelBlock) : ViewCommand<ArticleCommentRepliesView>("onBlock", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ArticleCommentRepliesView) {
            view.block(userId, channelBlock)
        }
    }

    /**
     * Every override follows the same order. beforeApply queues the command first, so a call made
     * with no view attached is kept and applied on the next attach.
     */
    override fun showProgress() {
        // Show and hide use separate tags, so each keeps its latest call and replay follows the
        // call order. Calling show, hide, show leaves the queue as [hide, show]. The view ends up
        // showing progress.
        val command = OnShowProgressViewCommand("onShowProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so even a one-shot command stays queued until a view
        // attaches.
        if (hasNotView())
            return

        for (view in views) {
            view.showProgress()
        }

        // Lets the strategy prune the queue once the command has reached every attached view.
        // One-shot commands are removed here; single-tag commands stay for replay.
        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = OnHideProgressViewCommand("onHideProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showRefresh() {
        val command = OnShowRefreshViewCommand("onShowRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showRefresh()
        }

        viewCommands.afterApply(command)
    }

    override fun hideRefresh() {
        val command = OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideRefresh()
        }

        viewCommands.afterApply(command)
    }

    override fun showSendingCommentProgress() {
        val command = OnShowSendingCommentProgressViewCommand("onShowSendingCommentProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showSendingCommentProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideSendingCommentProgress() {
        val command =OnHideSendingCommentProgressViewCommand("onHideSendingCommentProgressView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.hideSendingCommentProgress()
        }

        viewCommands.afterApply(command)
    }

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

    override fun showNeedAuth() {
        // Kept for replay, so every view that attaches gets the auth prompt again until another
        // call under this tag replaces it.
        val command = OnShowNeedAuthCommand("onShowNeedAuth", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showNeedAuth()
        }

        viewCommands.afterApply(command)
    }

    override fun parentCommentLoaded(parentComment: ArticleComment) {
        // The tag and one-shot strategy are fixed inside the command class, not passed in here.
        val command = OnParentCommentLoadedCommand(parentComment)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.parentCommentLoaded(parentComment)
        }

        viewCommands.afterApply(command)
    }

    override fun parentCommentRemoved() {
        // One-shot: once removal reaches a view, a reattached view does not get it again.
        val command =OnParentCommentRemovedCommand("onParentCommentRemoved", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.parentCommentRemoved()
        }

        viewCommands.afterApply(command)
    }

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

    override fun showEmbeddable(embeddableId: Long) {
        val command = OnEmbeddableCommand(embeddableId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showEmbeddable(embeddableId)
        }

        viewCommands.afterApply(command)
    }

    override fun refreshAfterSort() {
        // One-shot, so re-sorting is not triggered again when the view reattaches.
        val command = OnRefreshAfterSortCommand("onRefreshAfterSort", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.refreshAfterSort()
        }

        viewCommands.afterApply(command)
    }

    override fun showProfile(userId: Long) {
        val command = OnProfileCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showProfile(userId)
        }

        viewCommands.afterApply(command)
    }

    override fun showComment(comment: ArticleComment) {
        val command = OnCommentCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showComment(comment)
        }

        viewCommands.afterApply(command)
    }

    override fun showReply(comment: ArticleComment) {
        val command = OnReplyCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showReply(comment)
        }

        viewCommands.afterApply(command)
    }

    override fun commentSent() {
        // One-shot calls made while no view is attached pile up. Three calls before attach mean
        // three deliveries on attach, and then the queue no longer holds them.
        val command = OnCommentSentCommand("onCommentSent", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.commentSent()
        }

        viewCommands.afterApply(command)
    }

    override fun commentDeleted() {
        val command = OnCommentDeletedCommand("onCommentDeleted", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.commentDeleted()
        }

        viewCommands.afterApply(command)
    }

    override fun commentLimitReached() {
        // Limit, vote and ban notices are one-shot, so each one is shown once and is not repeated
        // after the view is recreated.
        val command = OnCommentLimitReachedCommand("onCommentLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.commentLimitReached()
        }

        viewCommands.afterApply(command)
    }

    override fun commentNegativeVoteLimitReached() {
        val command = OnCommentNegativeVoteLimitReachedCommand("onCommentNegativeVoteLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.commentNegativeVoteLimitReached()
        }

        viewCommands.afterApply(command)
    }

    override fun commentVoteBanned() {
        val command = OnCommentVoteBannedCommand("onCommentVoteBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.commentVoteBanned()
        }

        viewCommands.afterApply(command)
    }

    override fun inBlockList() {
        val command = OnInBlockListCommand("onInBlockList", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.inBlockList()
        }

        viewCommands.afterApply(command)
    }

    override fun banned() {
        val command = OnBannedCommand("onBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.banned()
        }

        viewCommands.afterApply(command)
    }

    override fun showCommentReport(comment: ArticleComment) {
        val command = OnShowCommentReportFragmentCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.showCommentReport(comment)
        }

        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        // One-shot, so a failure already delivered is not repeated on a later attach.
        val command = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView())
            return

        for (view in views) {
            view.onFailed()
        }

        viewCommands.afterApply(command)
    }

    override fun block(userId: Long, channelBlock: ChannelBlock) {
        // The user id and block data are captured in the command, so a view that attaches later
        // gets the values from this call.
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
