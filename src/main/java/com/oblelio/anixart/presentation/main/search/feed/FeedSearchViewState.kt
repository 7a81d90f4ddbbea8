/*
 * Stands in for every attached FeedSearchView and turns each call into a Moxy command. The command
 * is queued by its strategy and forwarded to the views attached at that moment. Each override
 * creates the command and passes it to viewCommands.beforeApply, then returns if no view is
 * attached; otherwise it calls the same method on every view and then afterApply. Only the
 * progress and refresh commands use AddToEndSingleTagStrategy, so they stay queued until a newer
 * call with the same tag replaces them. Every other command uses OneExecutionStateStrategy and is
 * removed once a view has run it. Id, flag and embed arguments are kept in the command, so replays
 * reuse them.
 */
package com.oblelio.anixart.presentation.main.search.feed

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Implements FeedSearchView so a caller can make view calls whether or not a view is attached; the
 * queue in viewCommands bridges the gap.
 */
class `FeedSearchView$$State` : MvpViewState<FeedSearchView>(), FeedSearchView {
    /**
     * onFailed is one-shot: if it is raised while detached, the next view to attach shows it and
     * it is then forgotten, so a later reattach does not repeat it.
     */
    override fun onFailed() {
        val command: OnFailedCommand = OnFailedCommand(
            "onFailed", OneExecutionStateStrategy::class.java
        )
        // Storing the command before the attach check lets a call made while no view is attached
        // survive until a view arrives.
        this.viewCommands.beforeApply(command)
        // Returning here skips afterApply, so a OneExecutionStateStrategy command stays queued
        // instead of being removed unseen.
        if (this.hasNotView()) {
            return
        }

        // views may hold more than one view; each one gets the same call, in iteration order.
        for (it in this.views) {
            it.onFailed()
        }

        // For the one-shot strategy this removes the command, because the attached views have
        // already run it. It comes only after the loop, so if a view throws, the command is not
        // dropped.
        this.viewCommands.afterApply(command)
    }

    /**
     * Tag and strategy are supplied by the caller rather than fixed in the class, as with the
     * other argument-free commands here.
     */
    inner class OnFailedCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.onFailed()
        }
    }


    /**
     * Each call adds its own entry: two calls in a row while detached leave two entries, and the
     * next attaching view runs voteNegativeLimitReached twice.
     */
    override fun voteNegativeLimitReached() {
        val command: OnVoteNegativeLimitReachedCommand = OnVoteNegativeLimitReachedCommand(
            "onVoteNegativeLimitReached", OneExecutionStateStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.voteNegativeLimitReached()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnVoteNegativeLimitReachedCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.voteNegativeLimitReached()
        }
    }


    /**
     * voteBanned reaches the views through the same beforeApply, attach check, loop and afterApply
     * sequence, under its own onVoteBanned tag.
     */
    override fun voteBanned() {
        val command: OnVoteBannedCommand = OnVoteBannedCommand(
            "onVoteBanned", OneExecutionStateStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.voteBanned()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnVoteBannedCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.voteBanned()
        }
    }


    /**
     * beforeApply first drops any queued onShowProgressView entry, so calling this three times
     * while detached leaves exactly one entry to replay.
     */
    override fun showProgressView() {
        val command: OnShowProgressViewCommand = OnShowProgressViewCommand(
            "onShowProgressView", AddToEndSingleTagStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.showProgressView()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnShowProgressViewCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.showProgressView()
        }
    }


    /**
     * The hide command has a different tag from the show command, so it does not remove a queued
     * onShowProgressView. For example, show, hide, show while detached gives show, then show plus
     * hide, then the second show replaces the first, leaving hide followed by show. The replay
     * therefore ends on showProgressView.
     */
    override fun hideProgressView() {
        val command: OnHideProgressViewCommand = OnHideProgressViewCommand(
            "onHideProgressView", AddToEndSingleTagStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.hideProgressView()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnHideProgressViewCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.hideProgressView()
        }
    }


    /**
     * Its onHideRefreshView entry stays queued after the views run it, so each view that attaches
     * later also receives hideRefreshView on attach.
     */
    override fun hideRefreshView() {
        val command: OnHideRefreshViewCommand = OnHideRefreshViewCommand(
            "onHideRefreshView", AddToEndSingleTagStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.hideRefreshView()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnHideRefreshViewCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.hideRefreshView()
        }
    }


    override fun showNeedAuth() {
        // One-shot, like the other failure signals, so the auth prompt is not shown again each
        // time a view reattaches.
        val command: OnShowNeedAuthCommand = OnShowNeedAuthCommand(
            "onShowNeedAuth", OneExecutionStateStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.showNeedAuth()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnShowNeedAuthCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.showNeedAuth()
        }
    }


    /**
     * Calling onSearch("a") and then onSearch("b") while detached queues both, and the next
     * attaching view receives "a" then "b"; a null query is forwarded as null.
     */
    override fun onSearch(query: String?) {
        val command: OnSearchCommand = OnSearchCommand(query)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.onSearch(query)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Tag and strategy are fixed here, so the constructor takes only the query to replay.
     */
    inner class OnSearchCommand(val query: String?) :
        ViewCommand<FeedSearchView>("onSearch", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedSearchView) {
            view.onSearch(query)
        }
    }


    /**
     * Because the command is one-shot, a view that reattaches after receiving it is not given this
     * profileId again.
     */
    override fun profile(profileId: Long) {
        val command: OnProfileCommand = OnProfileCommand(profileId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.profile(profileId)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * profileId is kept as a property, so a replay after attachment passes the id from the
     * original call.
     */
    inner class OnProfileCommand(val profileId: Long) :
        ViewCommand<FeedSearchView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedSearchView) {
            view.profile(profileId)
        }
    }


    override fun article(articleId: Long) {
        val command: OnArticleCommand = OnArticleCommand(articleId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.article(articleId)
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnArticleCommand(val articleId: Long) :
        ViewCommand<FeedSearchView>("onArticle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedSearchView) {
            view.article(articleId)
        }
    }


    /**
     * This takes the same articleId type as article but is a separate command, so calling both
     * queues two entries that replay in call order.
     */
    override fun articleComments(articleId: Long) {
        val command: OnArticleCommentsCommand = OnArticleCommentsCommand(articleId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.articleComments(articleId)
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnArticleCommentsCommand(val articleId: Long) :
        ViewCommand<FeedSearchView>("onArticleComments", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedSearchView) {
            view.articleComments(articleId)
        }
    }


    /**
     * It is delivered once, either to the views attached now or later to the next view that
     * attaches; in both cases afterApply then removes it.
     */
    override fun channel(channelId: Long) {
        val command: OnChannelCommand = OnChannelCommand(channelId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.channel(channelId)
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnChannelCommand(val channelId: Long) :
        ViewCommand<FeedSearchView>("onChannel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedSearchView) {
            view.channel(channelId)
        }
    }


    /**
     * moreEnabled is captured per call: channelsMore(true) then channelsMore(false) while detached
     * are both replayed, true first, so the view ends with false.
     */
    override fun channelsMore(moreEnabled: Boolean) {
        val command: OnChannelsMoreCommand = OnChannelsMoreCommand(moreEnabled)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.channelsMore(moreEnabled)
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnChannelsMoreCommand(val moreEnabled: Boolean) :
        ViewCommand<FeedSearchView>("onChannelsMore", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedSearchView) {
            view.channelsMore(moreEnabled)
        }
    }


    override fun repost(repostId: Long) {
        val command: OnRepostCommand = OnRepostCommand(repostId)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.repost(repostId)
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * repostId is replayed from the call that created this command, so a later repost call queues
     * a second command instead of updating this one.
     */
    inner class OnRepostCommand(val repostId: Long) :
        ViewCommand<FeedSearchView>("onRepost", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedSearchView) {
            view.repost(repostId)
        }
    }


    /**
     * All three embed arguments are stored in OnEmbedCommand. Two embed calls while detached
     * replay both, since the shared onEmbed tag does not cause replacement under
     * OneExecutionStateStrategy.
     */
    override fun embed(url: String, service: String, embedValue: String?) {
        val command: OnEmbedCommand = OnEmbedCommand(url, service, embedValue)
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.embed(url, service, embedValue)
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnEmbedCommand(
        val url: String,
        val service: String,
        val embedValue: String?
    ) :
        ViewCommand<FeedSearchView>("onEmbed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FeedSearchView) {
            view.embed(url, service, embedValue)
        }
    }


    /**
     * Like the other limit signals below, this is a one-shot command with no arguments, so its
     * constructor receives the tag and strategy from the call site.
     */
    override fun subscribeLimitReached() {
        val command: OnSubscribeLimitReachedCommand = OnSubscribeLimitReachedCommand(
            "onSubscribeLimitReached", OneExecutionStateStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.subscribeLimitReached()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnSubscribeLimitReachedCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.subscribeLimitReached()
        }
    }


    override fun friendLimitReached() {
        val command: OnFriendLimitReachedCommand = OnFriendLimitReachedCommand(
            "onFriendLimitReached", OneExecutionStateStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.friendLimitReached()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnFriendLimitReachedCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.friendLimitReached()
        }
    }


    /**
     * targetFriendLimitReached and friendLimitReached are separate commands, so calling both
     * queues two distinct entries that each reach the next view once.
     */
    override fun targetFriendLimitReached() {
        val command: OnTargetFriendLimitReachedCommand = OnTargetFriendLimitReachedCommand(
            "onTargetFriendLimitReached", OneExecutionStateStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.targetFriendLimitReached()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnTargetFriendLimitReachedCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.targetFriendLimitReached()
        }
    }


    override fun targetFriendRequestsDisallowed() {
        val command: OnTargetFriendRequestsDisallowedCommand =
            OnTargetFriendRequestsDisallowedCommand(
                "onTargetFriendRequestsDisallowed", OneExecutionStateStrategy::class.java
            )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.targetFriendRequestsDisallowed()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnTargetFriendRequestsDisallowedCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.targetFriendRequestsDisallowed()
        }
    }


    /**
     * onLoaded is one-shot, so a view that attaches after the command was delivered does not
     * receive it again.
     */
    override fun onLoaded() {
        val command: OnLoadedCommand = OnLoadedCommand(
            "onLoaded", OneExecutionStateStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.onLoaded()
        }

        this.viewCommands.afterApply(command)
    }

    inner class OnLoadedCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.onLoaded()
        }
    }


    /**
     * showFailedLayout is one-shot too; unlike the progress commands, a view recreated after
     * delivery does not redraw the failed layout from this queue.
     */
    override fun showFailedLayout() {
        val command: OnShowFailedLayoutCommand = OnShowFailedLayoutCommand(
            "onShowFailedLayout", OneExecutionStateStrategy::class.java
        )
        this.viewCommands.beforeApply(command)
        if (this.hasNotView()) {
            return
        }

        for (it in this.views) {
            it.showFailedLayout()
        }

        this.viewCommands.afterApply(command)
    }

    /**
     * Like the other argument-free commands, its constructor takes a tag and a strategy, which
     * showFailedLayout supplies as onShowFailedLayout and OneExecutionStateStrategy.
     */
    inner class OnShowFailedLayoutCommand(
        tag: String,
        strategy: Class<out StateStrategy?>
    ) : ViewCommand<FeedSearchView>(tag, strategy) {
        override fun apply(view: FeedSearchView) {
            view.showFailedLayout()
        }
    }
}
