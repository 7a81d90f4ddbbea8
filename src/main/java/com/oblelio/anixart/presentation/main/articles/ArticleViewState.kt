/*
 * Carries every ArticleView call through a Moxy view state. Each override wraps its arguments in a
 * ViewCommand, hands it to viewCommands.beforeApply so its strategy can edit the replay queue,
 * forwards the call to each attached view, and then calls afterApply. The inner command classes
 * are the queue entries, and their apply repeats the same method on a view that attaches later.
 * The progress, loading, refresh and sending-comment toggles and showNeedAuth use
 * AddToEndSingleTagStrategy. All other calls use OneExecutionStateStrategy.
 */
package com.oblelio.anixart.presentation.main.articles

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * MvpViewState holds the attached views and the viewCommands queue that every override below
 * shares. A call made while no view is attached is not lost, because beforeApply has already
 * queued its command, and that command is applied once a view attaches.
 */
class `ArticleView$$State` : MvpViewState<ArticleView>(), ArticleView {
    /**
     * Opens a profile by id. The command is one-shot, so it stays queued only until some view has
     * received it.
     */
    override fun showProfile(id: Long) {
        val command = OnProfileCommand(id)
        // beforeApply runs before the view check so that the command is recorded even when no view
        // is attached.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply on purpose. For a one-shot command this leaves it in the
        // queue, so the first view to attach still receives it exactly once.
        if (hasNotView()) return

        for (view in views) {
            view.showProfile(id)
        }

        // For OneExecutionStateStrategy, afterApply removes the command now that the attached
        // views have run it. For AddToEndSingleTagStrategy it leaves the queue as it is.
        viewCommands.afterApply(command)
    }

    /**
     * The loaded article is delivered once. OnArticleLoadedCommand fixes OneExecutionStateStrategy
     * rather than the strategy named on ArticleView, so a view that attaches after delivery gets
     * no article from this queue.
     */
    override fun showLoadedArticle(article : Article) {
        val command = OnArticleLoadedCommand(article)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadedArticle(article)
        }

        viewCommands.afterApply(command)
    }

    /**
     * With OneExecutionStateStrategy the tag string plays no part. The notice waits in the queue
     * until one delivery succeeds and is then dropped.
     */
    override fun showInvalidArticle() {
        val command = OnInvalidArticleCommand(
            "onInvalidArticle",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInvalidArticle()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Unlike the other notices, this one uses AddToEndSingleTagStrategy. A repeated call replaces
     * the earlier queued entry, and afterApply never removes it, so the prompt is replayed to
     * views that attach later.
     */
    override fun showNeedAuth() {
        val command = OnShowNeedAuthCommand(
            "onShowNeedAuth",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showNeedAuth()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opens another article by id. Because the command is one-shot, a view attaching after
     * delivery does not open it again.
     */
    override fun showArticle(id: Long) {
        val command = OnArticleCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showArticle(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opens a repost target by id, with the same one-shot rule as showArticle.
     */
    override fun showRepost(id: Long) {
        val command = OnRepostCommand(id)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRepost(id)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag string is stored as OnTagCommand.tagName and handed back unchanged when the command
     * is applied.
     */
    override fun showTag(tag: String) {
        val command = OnTagCommand(tag)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showTag(tag)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Show and hide use different tags, so AddToEndSingleTagStrategy keeps at most one of each, in
     * the order of their latest calls. Example: show, hide, show with no view attached. The second
     * show removes the first, leaving hide then show, so an attaching view replays hide then show
     * and ends with progress visible.
     */
    override fun showProgressView() {
        val command = OnShowProgressViewCommand(
            "onShowProgressView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showProgressView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * This is the counterpart of showProgressView. Because hide has its own tag, a later hide
     * moves behind the queued show, and the replay ends with progress hidden.
     */
    override fun hideProgressView() {
        val command = OnHideProgressViewCommand(
            "onHideProgressView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideProgressView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The loading pair follows the same scheme with the tags onShowLoadingView and
     * onHideLoadingView. A replay ends in the state of whichever of the two was called last.
     */
    override fun showLoadingView() {
        val command = OnShowLoadingViewCommand(
            "onShowLoadingView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showLoadingView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * A hide queued after a show replays last, so a view attaching later ends with the loading
     * view hidden.
     */
    override fun hideLoadingView() {
        val command = OnHideLoadingViewCommand(
            "onHideLoadingView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideLoadingView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The refresh pair uses the tags onShowRefreshView and onHideRefreshView. Each call replaces
     * only its own earlier entry, so the newest of the pair replays last.
     */
    override fun showRefreshView() {
        val command =
            OnShowRefreshViewCommand("onShowRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showRefreshView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Counterpart of showRefreshView. Without this separate tag, a hide would never survive next
     * to a queued show in the replay.
     */
    override fun hideRefreshView() {
        val command =
            OnHideRefreshViewCommand("onHideRefreshView", AddToEndSingleTagStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideRefreshView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The failure notice is one-shot: it is queued until delivered and then dropped, so it is not
     * replayed after one delivery.
     */
    override fun onFailed() {
        val command = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.onFailed()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opens a channel by id. OnChannelCommand keeps the id until a view has received it.
     */
    override fun showChannel(channelId: Long) {
        val command =  OnChannelCommand(channelId)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showChannel(channelId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The ban notice is one-shot, like the other error notices.
     */
    override fun showBanned() {
        val command =  OnBannedCommand(
            "onBanned",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBanned()
        }

        viewCommands.afterApply(command)
    }

    /**
     * embed may be null. It is stored as it is in OnEmbedCommand and forwarded unchanged, both
     * here and on replay.
     */
    override fun showEmbed(url: String, service: String, embed: String?) {
        val command =  OnEmbedCommand(url, service, embed)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showEmbed(url, service, embed)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Vote-ban notice, delivered once and then dropped from the queue.
     */
    override fun showVoteBanned() {
        val command =  OnVoteBannedCommand(
            "onVoteBanned",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showVoteBanned()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Notice for reaching the negative-vote limit, delivered once.
     */
    override fun showVoteNegativeLimitReached() {
        val command =  OnVoteNegativeLimitReachedCommand(
            "onVoteNegativeLimitReached",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showVoteNegativeLimitReached()
        }

        viewCommands.afterApply(command)
    }
    /**
     * The sending-comment progress pair uses two tags, so after show, hide, show the queue holds
     * hide then show, and a replay ends with the progress visible.
     */
    override fun showSendingCommentProgressView() {
        val command =  OnShowSendingCommentProgressViewCommand(
            "onShowSendingCommentProgressView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showSendingCommentProgressView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Counterpart of showSendingCommentProgressView. Its own tag lets the latest hide replay after
     * any queued show.
     */
    override fun hideSendingCommentProgressView() {
        val command =  OnHideSendingCommentProgressViewCommand(
            "onHideSendingCommentProgressView",
            AddToEndSingleTagStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.hideSendingCommentProgressView()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Block-list notice, one-shot.
     */
    override fun showInBlockList() {
        val command =  OnInBlockListCommand(
            "onInBlockList",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showInBlockList()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opening the comments is one-shot, so it is not repeated for a view that attaches after
     * delivery.
     */
    override fun showComments() {
        val command =  OnCommentsCommand(
            "onComments",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showComments()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The ArticleComment is held in OnCommentCommand until a view receives it. After delivery the
     * command and its reference leave the queue.
     */
    override fun showComment(comment: ArticleComment) {
        val command = OnCommentCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showComment(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opens a reply to the given comment. The command is one-shot, like showComment.
     */
    override fun showReply(comment: ArticleComment) {
        val command = OnReplyCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showReply(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Opens the replies of the given comment, delivered once.
     */
    override fun showReplies(comment: ArticleComment) {
        val command = OnRepliesCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showReplies(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Confirmation that a comment was sent, one-shot. The sending-progress toggle is queued
     * separately under its own tags.
     */
    override fun showCommentSent() {
        val command = OnCommentSentCommand(
            "onCommentSent",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCommentSent()
        }

        viewCommands.afterApply(command)
    }

    /**
     * Comment-limit notice, delivered once.
     */
    override fun showCommentLimitReached() {
        val command = OnCommentLimitReachedCommand(
            "onCommentLimitReached",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCommentLimitReached()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The comment to report is held until a view receives it, then dropped, so the report screen
     * is not reopened on replay.
     */
    override fun showCommentReportFragment(comment: ArticleComment) {
        val command = OnShowCommentReportFragmentCommand(comment)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCommentReportFragment(comment)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Comment-deleted notice, one-shot.
     */
    override fun showCommentDeleted() {
        val command = OnCommentDeletedCommand(
            "onCommentDeleted",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showCommentDeleted()
        }

        viewCommands.afterApply(command)
    }

    /**
     * The command is queued under the tag onArticleDelete with OneExecutionStateStrategy, so the
     * notice reaches a view only once.
     */
    override fun showArticleDeleted() {
        val command = OnArticleDeleteCommand(
            "onArticleDelete",
            OneExecutionStateStrategy::class.java
        )
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showArticleDeleted()
        }

        viewCommands.afterApply(command)
    }

    /**
     * block may be null, and it is passed through unchanged with channelId. The command is
     * one-shot, so a view that attaches after delivery receives no block from the queue.
     */
    override fun showBlock(channelId: Long, block: ChannelBlock?) {
        val command = OnBlockCommand(channelId, block)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.showBlock(channelId, block)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The flag is one-shot, so a view that attaches after delivery receives no value for it from
     * this queue.
     */
    override fun setBlockManaged(isManaged: Boolean) {
        val command = OnBlockManagedCommand(isManaged)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setBlockManaged(isManaged)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag and strategy come from the caller rather than the class. showProgressView passes
     * onShowProgressView with AddToEndSingleTagStrategy, and that tag decides which earlier entry
     * the strategy replaces.
     */
    inner class OnShowProgressViewCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        /**
         * The queue calls apply when it replays to a newly attached view. It repeats the original
         * call, which takes no arguments.
         */
        override fun apply(view: ArticleView) {
            (view as ArticleView).showProgressView()
        }

    }

    /**
     * Queued by hideProgressView under its own tag, so it never replaces a show entry.
     */
    inner class OnHideProgressViewCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).hideProgressView()
        }

    }

    /**
     * Parameterized like the progress commands, and queued by showRefreshView under
     * onShowRefreshView.
     */
    inner class OnShowRefreshViewCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showRefreshView()
        }

    }

    /**
     * Queued by hideRefreshView under onHideRefreshView.
     */
    inner class OnHideRefreshViewCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).hideRefreshView()
        }

    }

    /**
     * Queued by showSendingCommentProgressView. Its tag is distinct from the hide command's, so
     * both can sit in the queue at once.
     */
    inner class OnShowSendingCommentProgressViewCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showSendingCommentProgressView()
        }

    }


    /**
     * Counterpart entry for hideSendingCommentProgressView.
     */
    inner class OnHideSendingCommentProgressViewCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).hideSendingCommentProgressView()
        }

    }

    /**
     * Queued by showLoadingView with AddToEndSingleTagStrategy.
     */
    inner class OnShowLoadingViewCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showLoadingView()
        }

    }

    /**
     * Queued by hideLoadingView under its own tag.
     */
    inner class OnHideLoadingViewCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).hideLoadingView()
        }

    }

    /**
     * The only non-toggle command that showNeedAuth queues with AddToEndSingleTagStrategy, so it
     * survives delivery and is replayed.
     */
    inner class OnShowNeedAuthCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showNeedAuth()
        }

    }

    /**
     * Unlike the parameterized commands, this class fixes its tag and OneExecutionStateStrategy
     * itself, so callers cannot change how the article is queued.
     */
    inner class OnArticleLoadedCommand(val article : Article) :
        ViewCommand<ArticleView>("onArticleLoaded", OneExecutionStateStrategy::class.java) {

        /**
         * Replays the stored article. After the first successful delivery, afterApply has already
         * removed this entry.
         */
        override fun apply(view: ArticleView) {
            (view as ArticleView).showLoadedArticle(article)
        }

    }

    /**
     * Queued by showArticleDeleted with OneExecutionStateStrategy.
     */
    inner class OnArticleDeleteCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showArticleDeleted()
        }

    }

    /**
     * Queued by showInvalidArticle and dropped after one delivery.
     */
    inner class OnInvalidArticleCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showInvalidArticle()
        }

    }

    /**
     * The strategy is fixed in the class. The id is kept until a view has opened the profile.
     */
    inner class OnProfileCommand(val id: Long) :
        ViewCommand<ArticleView>("onProfile", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showProfile(id)
        }

    }

    /**
     * Keeps the channel id for a view that attaches before delivery. The strategy is fixed as
     * one-shot.
     */
    inner class OnChannelCommand(val channelId: Long) :
        ViewCommand<ArticleView>("onChannel", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showChannel(channelId)
        }

    }

    /**
     * Keeps the article id until one view has received it.
     */
    inner class OnArticleCommand(val id: Long) :
        ViewCommand<ArticleView>("onArticle", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showArticle(id)
        }

    }

    /**
     * Parameterized, but showComments always passes OneExecutionStateStrategy.
     */
    inner class OnCommentsCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showComments()
        }

    }

    /**
     * Keeps the repost id until one delivery succeeds.
     */
    inner class OnRepostCommand(val id: Long) :
        ViewCommand<ArticleView>("onRepost", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showRepost(id)
        }

    }

    /**
     * tagName holds the argument given to showTag and is passed back unchanged in apply.
     */
    inner class OnTagCommand(val tagName: String) :
        ViewCommand<ArticleView>("onTag", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showTag(tagName)
        }

    }

    /**
     * Fields map to showEmbed in order: link carries the url, id the service, original the embed
     * code (null without one). Swapping them changes what the view receives.
     */
    inner class OnEmbedCommand(val link: String, val id: String, val original : String?) :
        ViewCommand<ArticleView>("onEmbed", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showEmbed(link, id, original)
        }

    }

    /**
     * Queued one-shot by showVoteNegativeLimitReached.
     */
    inner class OnVoteNegativeLimitReachedCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showVoteNegativeLimitReached()
        }

    }

    /**
     * Queued one-shot by showVoteBanned.
     */
    inner class OnVoteBannedCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showVoteBanned()
        }

    }

    /**
     * Queued one-shot by showInBlockList.
     */
    inner class OnInBlockListCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showInBlockList()
        }

    }

    /**
     * Keeps the comment until a view has received it. The tag and strategy are fixed in the class.
     */
    inner class OnCommentCommand(val comment: ArticleComment) :
        ViewCommand<ArticleView>("onComment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showComment(comment)
        }

    }

    /**
     * Keeps the comment being replied to until one delivery succeeds.
     */
    inner class OnReplyCommand(val comment: ArticleComment) :
        ViewCommand<ArticleView>("onReply", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showReply(comment)
        }

    }

    /**
     * Keeps the comment whose replies are shown until it is delivered once.
     */
    inner class OnRepliesCommand(val comment: ArticleComment) :
        ViewCommand<ArticleView>("onReplies", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showReplies(comment)
        }

    }

    /**
     * Queued one-shot by showCommentSent.
     */
    inner class OnCommentSentCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showCommentSent()
        }

    }

    /**
     * Queued one-shot by showCommentDeleted.
     */
    inner class OnCommentDeletedCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showCommentDeleted()
        }

    }

    /**
     * Queued one-shot by showCommentLimitReached.
     */
    inner class OnCommentLimitReachedCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showCommentLimitReached()
        }

    }

    /**
     * Queued one-shot by showBanned.
     */
    inner class OnBannedCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showBanned()
        }

    }

    /**
     * Keeps channelId and the nullable block together, so a replay passes both exactly as given.
     */
    inner class OnBlockCommand(val channelId: Long, val block: ChannelBlock?) :
        ViewCommand<ArticleView>("onBlock", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showBlock(channelId, block)
        }

    }

    /**
     * Keeps the managed flag until one view has received it.
     */
    inner class OnBlockManagedCommand(val isManaged: Boolean) :
        ViewCommand<ArticleView>("onBlockManaged", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).setBlockManaged(isManaged)
        }

    }

    /**
     * Keeps the comment to report. The one-shot strategy fixed here stops the report screen from
     * opening twice.
     */
    inner class OnShowCommentReportFragmentCommand(val comment : ArticleComment) :
        ViewCommand<ArticleView>("onShowCommentReportFragment", OneExecutionStateStrategy::class.java) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).showCommentReportFragment(comment)
        }

    }

    /**
     * Queued by onFailed with OneExecutionStateStrategy. Its apply forwards to onFailed and not to
     * a show method.
     */
    inner class OnFailedCommand(strategyTag: String, strategy: Class<out StateStrategy>) :
        ViewCommand<ArticleView>(strategyTag, strategy) {

        override fun apply(view: ArticleView) {
            (view as ArticleView).onFailed()
        }

    }
}
