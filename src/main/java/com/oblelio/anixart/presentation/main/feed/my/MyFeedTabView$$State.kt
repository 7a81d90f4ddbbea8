/*
 * Records each presenter-to-view call for the my-feed tab as a Moxy command, so views that attach
 * later or are recreated can be brought up to date. Each override builds a command, lets
 * viewCommands file it under its strategy, forwards the call to every attached view, then lets the
 * strategy react to delivery. The show and hide calls for the continue button, progress, refresh
 * and loading indicators use AddToEndStrategy and stay queued for replay. The other calls use
 * OneExecutionStateStrategy and are dropped once delivered. The inner command classes hold any
 * arguments so the same call can be replayed on a view later.
 */
package com.oblelio.anixart.presentation.main.feed.my

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Stands in for the view toward the presenter: it implements MyFeedTabView itself, while the views
 * set and the viewCommands queue come from MvpViewState.
 */
open class `MyFeedTabView$$State` : MvpViewState<MyFeedTabView>(), MyFeedTabView {

    /**
     * Every override below keeps the same order: build the command, call beforeApply, stop if no
     * view is attached, call the view method on each attached view, then call afterApply.
     * beforeApply must run before the early return, or a call made while no view is attached would
     * never reach the queue and would be lost.
     */
    final override fun showContinueButton() {
        val command = OnShowContinueButtonCommand(
            "onShowContinueButton",
            AddToEndStrategy::class.java
        )
        // Hands the command to its strategy: AddToEndStrategy appends it to the queue, and
        // OneExecutionStateStrategy also queues it so it is not lost before delivery.
        viewCommands.beforeApply(command)

        // With no view attached the method returns here, so afterApply is skipped and the command
        // stays where beforeApply put it until a view attaches.
        if (hasNotView()) return

        // Each attached view gets the call directly; the queued copy is only used for views that
        // attach later.
        for (view in views) {
            view.showContinueButton()
        }

        // Runs once after all attached views got the call, not once per view.
        viewCommands.afterApply(command)
    }

    /**
     * hideContinueButton does not remove an earlier show command; both stay queued and replay in
     * call order, so the view ends in the state of the last call.
     */
    final override fun hideContinueButton() {
        val command = OnHideContinueButtonCommand(
            "onHideContinueButton",
            AddToEndStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideContinueButton()
        }

        viewCommands.afterApply(command)
    }

    /**
     * AddToEndStrategy keeps every call, so showProgressView then hideProgressView while detached
     * leaves both commands queued, and a view attaching later gets show then hide in that order
     * and ends with the progress hidden.
     */
    final override fun showProgressView() {
        val command = OnShowProgressViewCommand("onShowProgressView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressView()
        }

        viewCommands.afterApply(command)
    }

    final override fun hideProgressView() {
        val command = OnHideProgressViewCommand("onHideProgressView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide commands for the refresh indicator are never removed by this strategy, so each
     * call lengthens the queue that is replayed on every attach.
     */
    final override fun showRefreshView() {
        val command = OnShowRefreshViewCommand("onShowRefreshView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRefreshView()
        }

        viewCommands.afterApply(command)
    }

    final override fun hideRefreshView() {
        val command = OnHideRefreshViewCommand("onHideRefreshView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideRefreshView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Loading view calls work like the progress pair; whichever of show or hide was queued last
     * decides what a newly attached view ends with.
     */
    final override fun showLoadingView() {
        val command = OnShowLoadingViewCommand("onShowLoadingView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingView()
        }

        viewCommands.afterApply(command)
    }

    final override fun hideLoadingView() {
        val command = OnHideLoadingViewCommand("onHideLoadingView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingView()
        }

        viewCommands.afterApply(command)
    }

    final override fun showNeedAuth() {
        // One-shot, like the navigation calls below, so a view attaching later does not get it again.
        val command = OnShowNeedAuthCommand("onShowNeedAuth", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        // If no view is attached yet, the command waits in the queue and the first view to attach
        // still receives it once.
        if (hasNotView()) return

        for (view in views) {
            view.showNeedAuth()
        }

        viewCommands.afterApply(command)
    }

    final override fun showAll() {
        // showAll is one-shot and removed after delivery, so recreating the view does not fire it
        // again.
        val command = OnShowAllCommand("onShowAll", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showAll()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The id travels inside the command, so profile(42) made while detached is later replayed to
     * the next attached view as profile(42).
     */
    final override fun profile(profileId: Long) {
        val command = OnProfileCommand(profileId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.profile(profileId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * filterChannel, createBlog and blogCreated below carry no arguments and are one-shot, so a
     * view attaching after delivery never sees them.
     */
    final override fun filterChannel() {
        val command = OnFilterChannelCommand("onFilterChannel", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.filterChannel()
        }

        viewCommands.afterApply(command)
    }

    final override fun createBlog() {
        val command = OnCreateBlogCommand("onCreateBlog", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.createBlog()
        }

        viewCommands.afterApply(command)
    }

    final override fun blogCreated() {
        val command = OnBlogCreatedCommand("onBlogCreated", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.blogCreated()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Like profile, the channel id is kept in the command for a delayed delivery.
     */
    final override fun channel(channelId: Long) {
        val command = OnChannelCommand(channelId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.channel(channelId)
        }

        viewCommands.afterApply(command)
    }

    final override fun createArticle(ownerId: Long, title: String, content: String?) {
        // content may be null. The values are passed to the view unchanged, including when the
        // command is replayed later.
        val command = OnCreateArticleCommand(ownerId, title, content)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.createArticle(ownerId, title, content)
        }

        viewCommands.afterApply(command)
    }

    /**
     * article, articleComments and repost each store one article id; the same id may be sent to
     * several of these methods and each call makes its own command.
     */
    final override fun article(articleId: Long) {
        val command = OnArticleCommand(articleId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.article(articleId)
        }

        viewCommands.afterApply(command)
    }

    final override fun articleComments(articleId: Long) {
        val command = OnArticleCommentsCommand(articleId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.articleComments(articleId)
        }

        viewCommands.afterApply(command)
    }

    final override fun repost(articleId: Long) {
        val command = OnRepostCommand(articleId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.repost(articleId)
        }

        viewCommands.afterApply(command)
    }

    final override fun tag(tag: String) {
        // The tag is stored and forwarded as is.
        val command = OnTagCommand(tag)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.tag(tag)
        }

        viewCommands.afterApply(command)
    }

    final override fun embed(embedUrl: String, embedType: String, embedHtml: String?) {
        // embedHtml may be null. The command keeps the values exactly as given.
        val command = OnEmbedCommand(embedUrl, embedType, embedHtml)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.embed(embedUrl, embedType, embedHtml)
        }

        viewCommands.afterApply(command)
    }

    /**
     * One-shot, so a view that attaches after the reset does not reset its scroll state a second
     * time.
     */
    final override fun resetEndlessScrollState() {
        val command = ResetEndlessScrollStateCommand("resetEndlessScrollState", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.resetEndlessScrollState()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This and the limit or ban calls below are one-shot signals with no arguments; afterApply
     * removes each one after it has been delivered.
     */
    final override fun friendLimitReached() {
        val command = OnFriendLimitReachedCommand(
            "onFriendLimitReached",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.friendLimitReached()
        }

        viewCommands.afterApply(command)
    }

    final override fun targetFriendLimitReached() {
        val command = OnTargetFriendLimitReachedCommand(
            "onTargetFriendLimitReached",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.targetFriendLimitReached()
        }

        viewCommands.afterApply(command)
    }

    final override fun targetFriendRequestsDisallowed() {
        val command = OnTargetFriendRequestsDisallowedCommand(
            "onTargetFriendRequestsDisallowed",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.targetFriendRequestsDisallowed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * subscribeLimitReached behaves like friendLimitReached: queued if detached, delivered once,
     * then removed.
     */
    final override fun subscribeLimitReached() {
        val command = OnSubscribeLimitReachedCommand("onSubscribeLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.subscribeLimitReached()
        }

        viewCommands.afterApply(command)
    }

    final override fun voteBanned() {
        val command = OnVoteBannedCommand("onVoteBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.voteBanned()
        }

        viewCommands.afterApply(command)
    }

    final override fun levelTooLow() {
        val command = OnLevelTooLowCommand("onLevelTooLow", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.levelTooLow()
        }

        viewCommands.afterApply(command)
    }

    /**
     * voteNegativeLimitReached only signals the view; no count or limit value is passed with it.
     */
    final override fun voteNegativeLimitReached() {
        val command = OnVoteNegativeLimitReachedCommand(
            "onVoteNegativeLimitReached",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.voteNegativeLimitReached()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Several views attached at once each get blogCreationBanned, but the single command is
     * removed only once, when afterApply runs after the loop.
     */
    final override fun blogCreationBanned() {
        val command = OnBlogCreationBannedCommand(
            "onBlogCreationBanned",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.blogCreationBanned()
        }

        viewCommands.afterApply(command)
    }

    /**
     * onFailed is one-shot too: a failure raised while detached is delivered once on the next
     * attach, then forgotten.
     */
    final override fun onFailed() {
        val command = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onFailed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Command classes are inner, so each instance keeps a reference to this state object; apply
     * only repeats the matching view call and is what a replay runs.
     */
    open inner class OnShowAllCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.showAll()
        }
    }

    open inner class OnShowContinueButtonCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.showContinueButton()
        }
    }

    /**
     * Each show or hide call creates a fresh instance, so the queue can hold many copies of this
     * class.
     */
    open inner class OnHideContinueButtonCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.hideContinueButton()
        }
    }

    open inner class OnShowProgressViewCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.showProgressView()
        }
    }

    open inner class OnHideProgressViewCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.hideProgressView()
        }
    }

    /**
     * Refresh commands replay through this apply on every attach, because AddToEndStrategy never
     * removes them.
     */
    open inner class OnShowRefreshViewCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.showRefreshView()
        }
    }

    open inner class OnHideRefreshViewCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.hideRefreshView()
        }
    }

    open inner class OnShowLoadingViewCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.showLoadingView()
        }
    }

    open inner class OnHideLoadingViewCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.hideLoadingView()
        }
    }

    /**
     * Takes its strategy from showNeedAuth rather than fixing it here, so the strategy actually
     * used depends on that caller.
     */
    open inner class OnShowNeedAuthCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.showNeedAuth()
        }
    }

    open inner class OnFailedCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.onFailed()
        }
    }

    /**
     * Commands with arguments fix their name and OneExecutionStateStrategy in the constructor,
     * while the argument-free ones get both passed in by the calling method.
     */
    open inner class OnProfileCommand(val profileId: Long) : ViewCommand<MyFeedTabView>("onProfile", OneExecutionStateStrategy::class.java) {
        final override fun apply(view: MyFeedTabView) {
            view.profile(profileId)
        }
    }

    /**
     * Like the other argument-free commands, its strategy comes from filterChannel, which passes
     * OneExecutionStateStrategy.
     */
    open inner class OnFilterChannelCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.filterChannel()
        }
    }

    open inner class OnCreateBlogCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.createBlog()
        }
    }

    open inner class OnBlogCreatedCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.blogCreated()
        }
    }

    open inner class OnChannelCommand(val channelId: Long) : ViewCommand<MyFeedTabView>("onChannel", OneExecutionStateStrategy::class.java) {
        final override fun apply(view: MyFeedTabView) {
            view.channel(channelId)
        }
    }

    /**
     * Fields are vals, so the stored owner id, title and content cannot change between queueing
     * and replay.
     */
    open inner class OnCreateArticleCommand(val ownerId: Long, val title: String, val content: String?) : ViewCommand<MyFeedTabView>("onCreateArticle", OneExecutionStateStrategy::class.java) {
        final override fun apply(view: MyFeedTabView) {
            view.createArticle(ownerId, title, content)
        }
    }

    open inner class OnArticleCommand(val articleId: Long) : ViewCommand<MyFeedTabView>("onArticle", OneExecutionStateStrategy::class.java) {
        final override fun apply(view: MyFeedTabView) {
            view.article(articleId)
        }
    }

    /**
     * Same shape as OnArticleCommand but calls articleComments; the two stay separate commands
     * even for the same article id.
     */
    open inner class OnArticleCommentsCommand(val articleId: Long) : ViewCommand<MyFeedTabView>("onArticleComments", OneExecutionStateStrategy::class.java) {
        final override fun apply(view: MyFeedTabView) {
            view.articleComments(articleId)
        }
    }

    open inner class OnRepostCommand(val articleId: Long) : ViewCommand<MyFeedTabView>("onRepost", OneExecutionStateStrategy::class.java) {
        final override fun apply(view: MyFeedTabView) {
            view.repost(articleId)
        }
    }

    open inner class OnTagCommand(val tagName: String) : ViewCommand<MyFeedTabView>("onTag", OneExecutionStateStrategy::class.java) {
        final override fun apply(view: MyFeedTabView) {
            view.tag(tagName)
        }
    }

    /**
     * embedUrl and embedType are required and embedHtml is nullable; apply passes all three back
     * in their original order.
     */
    open inner class OnEmbedCommand(val embedUrl: String, val embedType: String, val embedHtml: String?) : ViewCommand<MyFeedTabView>("onEmbed", OneExecutionStateStrategy::class.java) {
        final override fun apply(view: MyFeedTabView) {
            view.embed(embedUrl, embedType, embedHtml)
        }
    }

    /**
     * Takes its name and strategy from resetEndlessScrollState, which passes
     * OneExecutionStateStrategy.
     */
    open inner class ResetEndlessScrollStateCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.resetEndlessScrollState()
        }
    }

    /**
     * Argument-free like the ban and limit commands after it, so instances differ only in when
     * they were queued.
     */
    open inner class OnFriendLimitReachedCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.friendLimitReached()
        }
    }

    open inner class OnTargetFriendLimitReachedCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.targetFriendLimitReached()
        }
    }

    open inner class OnTargetFriendRequestsDisallowedCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.targetFriendRequestsDisallowed()
        }
    }

    open inner class OnSubscribeLimitReachedCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.subscribeLimitReached()
        }
    }

    open inner class OnVoteBannedCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.voteBanned()
        }
    }

    open inner class OnLevelTooLowCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.levelTooLow()
        }
    }

    open inner class OnVoteNegativeLimitReachedCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.voteNegativeLimitReached()
        }
    }

    /**
     * Like the others, this command adds nothing beyond calling the one matching view method.
     */
    open inner class OnBlogCreationBannedCommand(name: String?, strategy: Class<out StateStrategy?>?) : ViewCommand<MyFeedTabView>(name, strategy) {
        final override fun apply(view: MyFeedTabView) {
            view.blogCreationBanned()
        }
    }
}
