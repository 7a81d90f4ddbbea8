/*
 * Stands between the presenter and any attached LatestFeedTabView. Each view call becomes a
 * ViewCommand with a tag and a Moxy state strategy, and the strategy decides whether the command
 * stays in the viewCommands queue. If a view is attached, the call goes straight to every attached
 * view. If none is attached, the call stays queued, and Moxy replays it through the command's
 * apply when a view attaches. So the strategy chosen in each method decides whether a call is
 * shown once, replayed in full, or replaced by its latest copy.
 */
package com.oblelio.anixart.presentation.main.feed.latest

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

// Records each view call as a command and replays it to the attached views.
class `LatestFeedTabView$$State` : MvpViewState<LatestFeedTabView>(), LatestFeedTabView {
	
	/**
	 * Commands without fields get their tag and strategy from the calling method. apply runs only
	 * on replay, when a view attaches after the command was queued; live calls go to the views
	 * directly.
	 */
	inner class OnShowAllCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.showAll()
		}
	}
	
	inner class OnFriendLimitReachedCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.friendLimitReached()
		}
	}
	
	inner class OnTargetFriendLimitReachedCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.targetFriendLimitReached()
		}
	}
	
	inner class OnSubscribeLimitReachedCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.subscribeLimitReached()
		}
	}
	
	inner class OnTargetFriendRequestsDisallowedCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.targetFriendRequestsDisallowed()
		}
	}
	
	/**
	 * The article id, title and nullable body are captured at call time, so a replay passes the
	 * same values the presenter gave. The tag and OneExecutionStateStrategy are fixed here, so
	 * callers pass only data.
	 */
	inner class OnCreateArticleCommand(val articleId: Long, val title: String, val body: String?) :
		ViewCommand<LatestFeedTabView>("onCreateArticle", OneExecutionStateStrategy::class.java) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.createArticle(articleId, title, body)
		}
	}
	
	/**
	 * Only showUpdateAvailableButton builds this command, and it passes AddToEndSingleStrategy.
	 * That strategy removes earlier commands of this class before adding the new one.
	 */
	inner class OnShowUpdateAvailableButtonCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.showUpdateAvailableButton()
		}
	}
	
	inner class OnBlogCreationBannedCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.blogCreationBanned()
		}
	}
	
	/**
	 * The progress, refresh and loading commands get AddToEndStrategy from their callers. Every
	 * show and hide stays queued in call order, so a replay ends in the state of the last call.
	 */
	inner class OnShowProgressViewCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.showProgressView()
		}
	}
	
	inner class OnBlogCreatedCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.blogCreated()
		}
	}
	
	inner class OnHideProgressViewCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.hideProgressView()
		}
	}
	
	inner class OnHideRefreshViewCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.hideRefreshView()
		}
	}
	
	inner class OnShowRefreshViewCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.showRefreshView()
		}
	}
	
	/**
	 * The profile id is kept in a field so a replayed navigation opens the same profile that was
	 * asked for.
	 */
	inner class OnProfileCommand(val profileId: Long) : ViewCommand<LatestFeedTabView>("onProfile", OneExecutionStateStrategy::class.java) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.profile(profileId)
		}
	}
	
	inner class OnShowLoadingViewCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.showLoadingView()
		}
	}
	
	inner class OnHideLoadingViewCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.hideLoadingView()
		}
	}
	
	/**
	 * Like the other id-carrying commands, it fixes its own tag and one-shot strategy. A
	 * navigation queued while detached therefore runs on the next attach and is then dropped.
	 */
	inner class OnArticleCommand(val articleId: Long) : ViewCommand<LatestFeedTabView>("onArticle", OneExecutionStateStrategy::class.java) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.article(articleId)
		}
	}
	
	inner class OnLevelTooLowCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.levelTooLow()
		}
	}
	
	inner class OnShowNeedAuthCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.showNeedAuth()
		}
	}
	
	/**
	 * The channel id is captured for replay, with a fixed tag and OneExecutionStateStrategy.
	 */
	inner class OnChannelCommand(val channelId: Long) : ViewCommand<LatestFeedTabView>("onChannel", OneExecutionStateStrategy::class.java) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.channel(channelId)
		}
	}
	
	inner class OnCreateBlogCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.createBlog()
		}
	}
	
	/**
	 * The field is named tagName so it does not clash with the tag passed to the ViewCommand
	 * constructor.
	 */
	inner class OnTagCommand(val tagName: String) : ViewCommand<LatestFeedTabView>("onTag", OneExecutionStateStrategy::class.java) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.tag(tagName)
		}
	}
	
	/**
	 * The url and embedType are non-null and content may be null. All three are replayed in the
	 * same order the embed method takes them.
	 */
	inner class OnEmbedCommand(val url: String, val embedType: String, val content: String?) :
		ViewCommand<LatestFeedTabView>("onEmbed", OneExecutionStateStrategy::class.java) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.embed(url, embedType, content)
		}
	}
	
	/**
	 * The post id is kept for replay. Like the other navigations, it runs once and is then
	 * removed.
	 */
	inner class OnRepostCommand(val postId: Long) : ViewCommand<LatestFeedTabView>("onRepost", OneExecutionStateStrategy::class.java) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.repost(postId)
		}
	}
	
	inner class OnFailedCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.onFailed()
		}
	}
	
	inner class OnFilterChannelCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.filterChannel()
		}
	}
	
	/**
	 * This holds the article id whose comments should open. It is separate from OnArticleCommand,
	 * so the two navigations have their own tags.
	 */
	inner class OnArticleCommentsCommand(val articleId: Long) : ViewCommand<LatestFeedTabView>("onArticleComments", OneExecutionStateStrategy::class.java) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.articleComments(articleId)
		}
	}
	
	inner class OnVoteNegativeLimitReachedCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.voteNegativeLimitReached()
		}
	}
	
	/**
	 * Its tag, set by the caller, is "resetEndlessScrollState", without the "on" prefix the other
	 * tags use.
	 */
	inner class ResetEndlessScrollStateCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.resetEndlessScrollState()
		}
	}
	
	inner class OnVoteBannedCommand(tag: String, strategyType: Class<out StateStrategy>) : ViewCommand<LatestFeedTabView>(tag, strategyType) {
		@Override
		override fun apply(mvpView: LatestFeedTabView) {
			mvpView.voteBanned()
		}
	}
	
	@Override
	override fun showAll() {
		// OneExecutionStateStrategy adds the command in beforeApply and removes it in afterApply.
		// So a view sees it once, whether live or on its next attach.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnShowAllCommand("onShowAll", OneExecutionStateStrategy::class.java)
		// beforeApply has to run before the view check. It is the only step that puts the command
		// in the queue, so without it a call made while detached would be lost.
		viewCommands.beforeApply(viewCommand)
		// With no view attached, the early return skips afterApply, so the one-shot command stays
		// queued until a view attaches and receives it.
		if (hasNotView()) {
			return
		}
		// Each attached view gets the call directly. The command object is only used for queue
		// bookkeeping here.
		for (view in views) {
			view.showAll()
		}
		// afterApply runs only after every view has been called. For this strategy it removes the
		// command, so a later re-attach does not show the result again.
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun friendLimitReached() {
		// The same sequence as showAll applies: build a one-shot command, queue it, deliver it,
		// then remove it.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnFriendLimitReachedCommand("onFriendLimitReached", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.friendLimitReached()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun targetFriendLimitReached() {
		// The tag "onTargetFriendLimitReached" differs from "onFriendLimitReached", so the two
		// limit messages are separate queue entries.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnTargetFriendLimitReachedCommand("onTargetFriendLimitReached", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.targetFriendLimitReached()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun subscribeLimitReached() {
		// This is a one-shot message. If no view is attached, it waits for the next attach and is
		// shown there only once.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnSubscribeLimitReachedCommand("onSubscribeLimitReached", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.subscribeLimitReached()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun targetFriendRequestsDisallowed() {
		// The same one-shot pattern applies, so the message is not repeated when the view is
		// recreated.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnTargetFriendRequestsDisallowedCommand("onTargetFriendRequestsDisallowed", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.targetFriendRequestsDisallowed()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun createArticle(articleId: Long, title: String, body: String?) {
		// The arguments are stored in the command before the view check, so a detached call keeps
		// its title and body for replay.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnCreateArticleCommand(articleId, title, body)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.createArticle(articleId, title, body)
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun showUpdateAvailableButton() {
		// AddToEndSingleStrategy keeps only the latest call, so a later attach shows the button once
		// and repeated polls do not grow the queue.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnShowUpdateAvailableButtonCommand("onShowUpdateAvailableButton", AddToEndSingleStrategy::class.java)
		// A queued copy can only come from an earlier call made while detached. The strategy
		// replaces it instead of adding a second one.
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.showUpdateAvailableButton()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun blogCreationBanned() {
		// The ban message is one-shot and is delivered at most once per call.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnBlogCreationBannedCommand("onBlogCreationBanned", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.blogCreationBanned()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun showProgressView() {
		// AddToEndStrategy appends in beforeApply, and its afterApply leaves the queue alone.
		// Example: show, hide, show while detached queues three commands, and the replay ends with
		// progress visible.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnShowProgressViewCommand("onShowProgressView", AddToEndStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.showProgressView()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun blogCreated() {
		val viewCommand: ViewCommand<LatestFeedTabView> = OnBlogCreatedCommand("onBlogCreated", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.blogCreated()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun hideProgressView() {
		// This pairs with showProgressView in the same queue. Queue order, not this method,
		// decides which call wins on replay.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnHideProgressViewCommand("onHideProgressView", AddToEndStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.hideProgressView()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun hideRefreshView() {
		// The refresh pair follows the same rule as progress, so calling hide after show leaves
		// the refresh indicator off on replay.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnHideRefreshViewCommand("onHideRefreshView", AddToEndStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.hideRefreshView()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun showRefreshView() {
		// AddToEndStrategy keeps this command after delivery, so a re-attached view sees the
		// refresh indicator again unless a later hide follows it.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnShowRefreshViewCommand("onShowRefreshView", AddToEndStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.showRefreshView()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun profile(profileId: Long) {
		// The profile id goes both into the queued command and to each live view, so both paths
		// open the same profile.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnProfileCommand(profileId)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.profile(profileId)
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun showLoadingView() {
		// The loading pair uses AddToEndStrategy as well, so its full history is replayed in
		// order.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnShowLoadingViewCommand("onShowLoadingView", AddToEndStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.showLoadingView()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun hideLoadingView() {
		// A hide queued after a show means a newly attached view ends with the loading view
		// hidden.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnHideLoadingViewCommand("onHideLoadingView", AddToEndStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.hideLoadingView()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun article(articleId: Long) {
		// The navigation is one-shot, so returning to the screen does not reopen the article.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnArticleCommand(articleId)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.article(articleId)
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun levelTooLow() {
		// The message is shown once, either now or on the next attach.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnLevelTooLowCommand("onLevelTooLow", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.levelTooLow()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun showNeedAuth() {
		// One-shot, like the limit and ban messages, so it is not replayed on every attach.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnShowNeedAuthCommand("onShowNeedAuth", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.showNeedAuth()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun channel(channelId: Long) {
		// The channel id flows through the command or the live views, depending on whether a view
		// is attached.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnChannelCommand(channelId)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.channel(channelId)
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun createBlog() {
		// Opening blog creation is one-shot, so a re-attach does not start it again.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnCreateBlogCommand("onCreateBlog", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.createBlog()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun tag(tag: String) {
		// The tag is stored and forwarded as is; nothing here checks it.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnTagCommand(tag)
		// The tag text travels in the command's tagName field.
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.tag(tag)
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun embed(url: String, embedType: String, content: String?) {
		// The nullable content is passed through unchanged on both the live path and the replay
		// path.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnEmbedCommand(url, embedType, content)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.embed(url, embedType, content)
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun repost(postId: Long) {
		// The post id is captured before the view check, so a repost requested while detached
		// still opens on attach.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnRepostCommand(postId)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.repost(postId)
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun onFailed() {
		// The failure is one-shot, so a view that attaches later sees the error once and not on
		// every following attach.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnFailedCommand("onFailed", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.onFailed()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun filterChannel() {
		// This is a one-shot action with no arguments, so its command carries only the tag.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnFilterChannelCommand("onFilterChannel", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.filterChannel()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun articleComments(articleId: Long) {
		// Only the article id is passed, both to the live views and to the queued command.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnArticleCommentsCommand(articleId)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.articleComments(articleId)
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun voteNegativeLimitReached() {
		// The limit message follows the same one-shot pattern as the friend and subscribe limits.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnVoteNegativeLimitReachedCommand("onVoteNegativeLimitReached", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.voteNegativeLimitReached()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun resetEndlessScrollState() {
		// The one-shot strategy means the scroll state is reset once per call. A re-attach does
		// not reset it again.
		val viewCommand: ViewCommand<LatestFeedTabView> = ResetEndlessScrollStateCommand("resetEndlessScrollState", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.resetEndlessScrollState()
		}
		viewCommands.afterApply(viewCommand)
	}
	
	@Override
	override fun voteBanned() {
		// As the last one-shot message here, it follows the same beforeApply, view check, deliver,
		// afterApply sequence as every other method.
		val viewCommand: ViewCommand<LatestFeedTabView> = OnVoteBannedCommand("onVoteBanned", OneExecutionStateStrategy::class.java)
		viewCommands.beforeApply(viewCommand)
		if (hasNotView()) {
			return
		}
		for (view in views) {
			view.voteBanned()
		}
		viewCommands.afterApply(viewCommand)
	}
}
