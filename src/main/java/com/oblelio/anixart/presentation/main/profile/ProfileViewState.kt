/*
 * Implements the profile view as a Moxy view state: each call becomes a command that is queued in
 * viewCommands, sent to every attached view and then kept or dropped by its strategy. Calls with
 * arguments build command classes whose tag and strategy are fixed in the class, while calls
 * without arguments pass both in at the call site. Profile, loading, progress and refresh commands
 * use AddToEnd and stay queued, so a newly attached view replays them in call order; every other
 * command uses OneExecution and is removed once delivered. Each method runs beforeApply, the view
 * check and afterApply in that order.
 */
package com.oblelio.anixart.presentation.main.profile

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.database.entity.release.Release
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * MvpViewState supplies viewCommands, the command queue shared by all methods here, and views, the
 * set of currently attached views; hasNotView is true when that set is empty.
 */
class ProfileViewState : MvpViewState<ProfileView>(), ProfileView {
    override fun showProfile(
        profile: Profile,
        myself: Boolean
    ) {
        // OnProfileCommand fixes its own tag and AddToEnd strategy, matching the interface's
        // AddToEnd annotation. A recreated view gets the profile again when it attaches.
        val command = OnProfileCommand(profile, myself)
        // beforeApply lets the command's strategy put it in the queue before any view is checked,
        // so a call made while the screen is detached is not lost.
        viewCommands.beforeApply(command)
        // With no view attached the method returns here and afterApply never runs for this call;
        // the queued command waits for the next view to attach.
        if (hasNotView()) return

        // More than one view can be attached, and each receives the same call with the same
        // arguments.
        views.forEach {
            it.showProfile(profile, myself)
        }

        // AddToEnd leaves the command in the queue, so profiles accumulate: after showProfile(A,
        // true) then showProfile(B, false), a newly attached view is given A and then B and ends
        // showing B.
        viewCommands.afterApply(command)
    }

    override fun showEdit() {
        // OneExecution: the command is queued, and if no view is attached it reaches the first
        // view that attaches; after one delivery it is removed.
        val command = OnEditCommand("onEdit", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showEdit()
        }

        // For a one-shot command afterApply is the step that removes it from the queue; without it
        // the edit call would reach the view again on each later attach.
        viewCommands.afterApply(command)
    }

    override fun showLoadingView() {
        // Loading is driven by two separate AddToEnd commands rather than one with a flag, so both
        // show and hide entries are kept and replayed in the order they were called.
        val command = OnShowLoadingViewCommand("onShowLoadingView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showLoadingView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideLoadingView() {
        // A view attached after showLoadingView then hideLoadingView replays both and ends with
        // loading hidden; whichever of the pair was called last decides what a replaying view ends
        // on.
        val command = OnHideLoadingViewCommand("onHideLoadingView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.hideLoadingView()
        }

        viewCommands.afterApply(command)
    }

    override fun showProgressView() {
        // Progress has its own show and hide commands, independent of loading and refresh, so each
        // indicator's final state on replay depends only on its own last call.
        val command = OnShowProgressViewCommand("onShowProgressView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showProgressView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        // Each call appends another entry rather than replacing the matching show, so the queue
        // grows by one per call for as long as this view state lives.
        val command = OnHideProgressViewCommand("onHideProgressView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.hideProgressView()
        }

        viewCommands.afterApply(command)
    }

    override fun showRefreshView() {
        // Same replay rule for refresh: a view attached after showRefreshView with no later
        // hideRefreshView comes up with refresh showing.
        val command = OnShowRefreshViewCommand("onShowRefreshView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showRefreshView()
        }

        viewCommands.afterApply(command)
    }

    override fun hideRefreshView() {
        // Calling hide without an earlier show still appends an entry; on replay the view just
        // receives a hide call with no show before it.
        val command = OnHideRefreshViewCommand("onHideRefreshView", AddToEndStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.hideRefreshView()
        }

        viewCommands.afterApply(command)
    }

    override fun showNeedAuth() {
        // One-shot, like the other prompts in this class, so a re-attaching view does not see it again.
        val command = OnShowNeedAuthCommand("onShowNeedAuth", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showNeedAuth()
        }

        viewCommands.afterApply(command)
    }

    override fun onFailed() {
        // One-shot failure signal: raised while detached, it is shown by the first view to attach
        // and not by any view after that.
        val command = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.onFailed()
        }

        viewCommands.afterApply(command)
    }

    override fun showRelease(release: Release) {
        // OnReleaseCommand fixes its tag and OneExecution strategy itself, so the Release
        // reference stays in the queue only until one delivery finishes.
        val command = OnReleaseCommand(release)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showRelease(release)
        }

        viewCommands.afterApply(command)
    }

    override fun showRepost(id: Long) {
        // The id is stored in OnRepostCommand.releaseId and handed back unchanged to showRepost.
        val command = OnRepostCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showRepost(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showComments() {
        // Tag and strategy are given here at the call site; changing the strategy argument changes
        // whether this call is replayed after reattach.
        val command = OnCommentsCommand("onComments", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showComments()
        }

        viewCommands.afterApply(command)
    }

    override fun showReleaseComment(release_id: Long, comment_id: Long, reply_id: Long) {
        // The three ids are stored in release, comment, reply order and passed back in that same
        // order; nothing here checks their values, so a zero reply id is forwarded like any other.
        val command = OnReleaseCommentCommand(release_id, comment_id, reply_id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showReleaseComment(release_id, comment_id, reply_id)
        }

        viewCommands.afterApply(command)
    }

    override fun showCollectionComment(
        collection_id: Long,
        comment_id: Long,
        reply_id: Long
    ) {
        // Same id order as showReleaseComment, with the collection id in first place.
        val command = OnCollectionCommentCommand(collection_id, comment_id, reply_id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showCollectionComment(collection_id, comment_id, reply_id)
        }

        viewCommands.afterApply(command)
    }

    override fun showChannel(id: Long) {
        // The id is kept as OnChannelCommand.channelId and passed unchanged to showChannel.
        val command = OnChannelCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showChannel(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showArticleComment(channel: Channel, article_id: Long, comment_id: Long, reply_id: Long) {
        // The whole Channel object is stored in the command, not just an id, and the view receives
        // that same reference.
        val command = OnArticleCommentCommand(channel, article_id, comment_id, reply_id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showArticleComment(channel, article_id, comment_id, reply_id)
        }

        viewCommands.afterApply(command)
    }

    override fun showVideos() {
        // Takes no arguments, so OnVideosCommand gets its tag and OneExecution strategy here
        // rather than fixing them in its class.
        val command = OnVideosCommand("onVideos", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showVideos()
        }

        viewCommands.afterApply(command)
    }

    override fun showVideo(youtube_id: String) {
        // The youtube_id string is stored in the command field named url and passed unchanged to
        // showVideo.
        val command = OnVideoCommand(youtube_id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showVideo(youtube_id)
        }

        viewCommands.afterApply(command)
    }

    override fun showArticle(id: Long) {
        // OnArticleCommand keeps the id as articleId; the id is not validated here.
        val command = OnArticleCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showArticle(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showTag(title: String) {
        val command = OnTagCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showTag(title)
        }

        viewCommands.afterApply(command)
    }

    override fun showEmbed(url: String, service: String, title: String) {
        // All three strings are forwarded in the same order: url, service, title.
        val command = OnEmbedCommand(url, service, title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showEmbed(url, service, title)
        }

        viewCommands.afterApply(command)
    }

    override fun showArticleComments(id: Long) {
        // Carries only the article id, unlike showArticleComment, which also carries a Channel and
        // comment and reply ids.
        val command = OnArticleCommentsCommand(id)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showArticleComments(id)
        }

        viewCommands.afterApply(command)
    }

    override fun showMore() {
        val command = OnMoreCommand("onMore", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showMore()
        }

        viewCommands.afterApply(command)
    }

    override fun showFriends() {
        // Friends, more and collections calls are one-shot: each call adds one command, and two
        // calls made while detached are both delivered, in order, to the next view.
        val command = OnFriendsCommand("onFriends", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showFriends()
        }

        viewCommands.afterApply(command)
    }

    override fun showTargetFriendLimitReached() {
        // Target and own friend limits are separate one-shot commands with their own tags, so the
        // view receives distinct calls for the two cases.
        val command = OnTargetFriendLimitReachedCommand("onTargetFriendLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showTargetFriendLimitReached()
        }

        viewCommands.afterApply(command)
    }

    override fun showFriendLimitReached() {
        val command = OnFriendLimitReachedCommand("onFriendLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showFriendLimitReached()
        }

        viewCommands.afterApply(command)
    }

    override fun showFriendFailed() {
        // The friend failure signal is delivered once and then dropped from the queue.
        val command = OnFriendFailedCommand("onFriendFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showFriendFailed()
        }

        viewCommands.afterApply(command)
    }

    override fun showVotesAll() {
        // Votes and stats each have their own one-shot command; neither is replayed after it has
        // reached a view.
        val command = OnVotesShowAllCommand("onVotesShowAll", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showVotesAll()
        }

        viewCommands.afterApply(command)
    }

    override fun showStatsAll() {
        val command = OnStatsShowAllCommand("onStatsShowAll", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showStatsAll()
        }

        viewCommands.afterApply(command)
    }

    override fun addSocial() {
        val command = OnAddSocialCommand("onAddSocial", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.addSocial()
        }

        viewCommands.afterApply(command)
    }

    override fun showUnblock() {
        // Block, unblock and block failure are three separate one-shot commands; none of them
        // leaves state in the queue, so a view attached later does not learn the block status from
        // this class.
        val command = OnUnblockCommand("onUnblock", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showUnblock()
        }

        viewCommands.afterApply(command)
    }

    override fun showBlock() {
        val command = OnBlockCommand("onBlock", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showBlock()
        }

        viewCommands.afterApply(command)
    }

    override fun showBlockFailed() {
        // A block failure queued while detached is delivered to the next attached view even if
        // showBlock was queued before it; both arrive in call order.
        val command = OnBlockFailedCommand("onBlockFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showBlockFailed()
        }

        viewCommands.afterApply(command)
    }

    override fun showCollection(collection: Collection) {
        // The Collection object is held by OnCollectionCommand until one delivery completes.
        val command = OnCollectionCommand(collection)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showCollection(collection)
        }

        viewCommands.afterApply(command)
    }

    override fun showCollections() {
        val command = OnCollectionsCommand("onCollections", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showCollections()
        }

        viewCommands.afterApply(command)
    }

    override fun showRole(role: Long) {
        // The role value is forwarded as a raw Long; this class neither checks nor maps it.
        val command = OnRoleCommand(role)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showRole(role)
        }

        viewCommands.afterApply(command)
    }

    override fun createArticle(id: Long, content: String?, text: String?) {
        // content and text may be null; they are stored and forwarded as null, with no default put
        // in their place.
        val command = OnCreateArticleCommand(id, content, text)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.createArticle(id, content, text)
        }

        viewCommands.afterApply(command)
    }

    override fun showArticleVoteBanned() {
        // Vote ban and negative vote limit are distinct one-shot commands, so each result reaches
        // the view as its own call.
        val command = OnArticleVoteBannedCommand("onArticleVoteBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showArticleVoteBanned()
        }

        viewCommands.afterApply(command)
    }

    override fun showArticleVoteNegativeLimitReached() {
        val command = OnArticleVoteNegativeLimitReachedCommand("onArticleVoteNegativeLimitReached", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showArticleVoteNegativeLimitReached()
        }

        viewCommands.afterApply(command)
    }

    override fun showLevelTooLow() {
        // The level result reaches the view once; the method carries no level value, so the view
        // gets only the signal.
        val command = OnLevelTooLowCommand("onLevelTooLow", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showLevelTooLow()
        }

        viewCommands.afterApply(command)
    }

    override fun showBlogCreationBanned() {
        // Blog creation ban, blog created and createBlog are three separate one-shot commands; a
        // queued ban does not cancel a queued createBlog, and both would be delivered in call
        // order to the next view.
        val command = OnBlogCreationBannedCommand("onBlogCreationBanned", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showBlogCreationBanned()
        }

        viewCommands.afterApply(command)
    }

    override fun showBlogCreated() {
        val command = OnBlogCreatedCommand("onBlogCreated", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showBlogCreated()
        }

        viewCommands.afterApply(command)
    }

    override fun createBlog() {
        // createBlog arrives at the view once; after delivery it is removed, so reattaching does
        // not call createBlog again.
        val command = OnCreateBlogCommand("onCreateBlog", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.createBlog()
        }

        viewCommands.afterApply(command)
    }

    override fun showProfileById(profileId: Long) {
        // OnProfile1Command reuses the onProfile tag of OnProfileCommand but is one-shot, so a
        // showProfileById call is delivered once while the profile given to showProfile keeps
        // being replayed.
        val command = OnProfile1Command(profileId)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showProfileById(profileId)
        }

        viewCommands.afterApply(command)
    }

    override fun showRatingScore() {
        // Like the other one-shot signals it needs no data and relies on afterApply to leave the
        // queue.
        val command = OnShowRatingScoreCommand("onShowRatingScore", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showRatingScore()
        }

        viewCommands.afterApply(command)
    }


    /**
     * Argument-free commands take tag and strategy from their caller; apply is what runs when the
     * queue is replayed to a newly attached view, and it repeats the original call on that view.
     */
    inner class OnShowProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showProgressView()
        }
    }

    /**
     * Paired with OnShowProgressViewCommand; on replay the two run in the order they were queued,
     * which decides whether progress ends up shown.
     */
    inner class OnHideProgressViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.hideProgressView()
        }
    }

    inner class OnShowRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showRefreshView()
        }
    }

    inner class OnHideRefreshViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.hideRefreshView()
        }
    }

    /**
     * Given AddToEnd by showLoadingView, so every instance stays queued after delivery.
     */
    inner class OnShowLoadingViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showLoadingView()
        }
    }

    inner class OnHideLoadingViewCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.hideLoadingView()
        }
    }

    inner class OnShowNeedAuthCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showNeedAuth()
        }
    }

    /**
     * The only command here that carries data and is kept after delivery, so it holds its Profile
     * for every later replay; each showProfile call adds one more.
     */
    inner class OnProfileCommand(val profile: Profile, val myself: Boolean) :
        ViewCommand<ProfileView>("onProfile", AddToEndStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showProfile(profile, myself)
        }
    }

    inner class OnShowRatingScoreCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showRatingScore()
        }
    }

    /**
     * Fixed tag and OneExecution, so the three ids live only until one view has received them.
     */
    inner class OnReleaseCommentCommand(val release_id: Long, val comment_id: Long, val reply_id: Long) :
        ViewCommand<ProfileView>("onReleaseComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showReleaseComment(release_id, comment_id, reply_id)
        }
    }

    inner class OnCollectionCommentCommand(val collection_id: Long, val comment_id: Long, val reply_id: Long) :
        ViewCommand<ProfileView>("onCollectionComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showCollectionComment(collection_id, comment_id, reply_id)
        }
    }

    /**
     * Holds the Channel reference alongside the three ids until delivered once.
     */
    inner class OnArticleCommentCommand(val channel: Channel, val article_id: Long, val comment_id: Long, val reply_id: Long) :
        ViewCommand<ProfileView>("onArticleComment", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showArticleComment(channel, article_id, comment_id, reply_id)
        }
    }

    /**
     * Strategy comes from showComments, which passes OneExecution.
     */
    inner class OnCommentsCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showComments()
        }
    }

    inner class OnCollectionCommand(val collection: Collection) :
        ViewCommand<ProfileView>("onCollection", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showCollection(collection)
        }
    }

    inner class OnCollectionsCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showCollections()
        }
    }

    /**
     * url holds whatever showVideo received as youtube_id.
     */
    inner class OnVideoCommand(val url: String) :
        ViewCommand<ProfileView>("onVideo", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showVideo(url)
        }
    }

    inner class OnVideosCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showVideos()
        }
    }

    inner class OnFriendsCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showFriends()
        }
    }

    inner class OnEditCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showEdit()
        }
    }

    inner class OnMoreCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showMore()
        }
    }

    /**
     * Nullable content and text pass through apply exactly as stored.
     */
    inner class OnCreateArticleCommand(val id: Long, val content: String?, val text: String?) :
        ViewCommand<ProfileView>("onCreateArticle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.createArticle(id, content, text)
        }
    }

    inner class OnStatsShowAllCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showStatsAll()
        }
    }

    inner class OnVotesShowAllCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showVotesAll()
        }
    }

    inner class OnAddSocialCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.addSocial()
        }
    }

    /**
     * Shares the onProfile tag string with OnProfileCommand; AddToEnd and OneExecution both keep
     * or remove the command object itself, so the shared tag does not make one command replace the
     * other.
     */
    inner class OnProfile1Command(val profileId: Long) :
        ViewCommand<ProfileView>("onProfile", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showProfileById(profileId)
        }
    }

    inner class OnReleaseCommand(val release: Release) :
        ViewCommand<ProfileView>("onRelease", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showRelease(release)
        }
    }

    /**
     * Given OneExecution by createBlog, so apply runs at most once per call made.
     */
    inner class OnCreateBlogCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.createBlog()
        }
    }

    inner class OnBlogCreatedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showBlogCreated()
        }
    }

    inner class OnChannelCommand(val channelId: Long) :
        ViewCommand<ProfileView>("onChannel", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showChannel(channelId)
        }
    }

    inner class OnArticleCommand(val articleId: Long) :
        ViewCommand<ProfileView>("onArticle", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showArticle(articleId)
        }
    }

    inner class OnArticleCommentsCommand(val articleId: Long) :
        ViewCommand<ProfileView>("onArticleComments", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showArticleComments(articleId)
        }
    }

    inner class OnRepostCommand(val releaseId: Long) :
        ViewCommand<ProfileView>("onRepost", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showRepost(releaseId)
        }
    }

    inner class OnTagCommand(val title: String) :
        ViewCommand<ProfileView>("onTag", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showTag(title)
        }
    }

    /**
     * Field order url, service, title matches the showEmbed parameters so apply can forward them
     * positionally.
     */
    inner class OnEmbedCommand(val url: String, val service: String, val title: String) :
        ViewCommand<ProfileView>("onEmbed", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showEmbed(url, service, title)
        }
    }

    inner class OnLevelTooLowCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showLevelTooLow()
        }
    }

    inner class OnBlogCreationBannedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showBlogCreationBanned()
        }
    }

    inner class OnRoleCommand(val role: Long) :
        ViewCommand<ProfileView>("onRole", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showRole(role)
        }
    }

    /**
     * Own-limit counterpart of OnTargetFriendLimitReachedCommand; the two classes differ only in
     * the view method apply calls.
     */
    inner class OnFriendLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showFriendLimitReached()
        }
    }

    inner class OnTargetFriendLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showTargetFriendLimitReached()
        }
    }

    inner class OnFriendFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showFriendFailed()
        }
    }

    inner class OnBlockCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showBlock()
        }
    }

    inner class OnUnblockCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showUnblock()
        }
    }

    /**
     * Its apply calls showBlockFailed; the strategy is the OneExecution passed by that method.
     */
    inner class OnBlockFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showBlockFailed()
        }
    }

    inner class OnArticleVoteNegativeLimitReachedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showArticleVoteNegativeLimitReached()
        }
    }

    inner class OnArticleVoteBannedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.showArticleVoteBanned()
        }
    }

    /**
     * Its apply calls onFailed, so replay delivers the same failure callback that reached the view
     * state.
     */
    inner class OnFailedCommand(tag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ProfileView>(tag, strategy) {
        override fun apply(view: ProfileView) {
            view.onFailed()
        }
    }
}
