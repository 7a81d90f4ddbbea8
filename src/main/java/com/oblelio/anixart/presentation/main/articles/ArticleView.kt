/*
 * Declares the contract for an article screen: the calls that show the loaded article, its
 * comments and replies, navigation to profiles, channels, tags and other articles, embeds,
 * progress states and error notices. It extends Moxy's MvpView, so these calls reach the real
 * screen through a view state that can queue them and replay them later.
 */
package com.oblelio.anixart.presentation.main.articles

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingleTagStrategy is named here as the default, but ArticleView$$State picks a strategy
 * per command, and most of its commands use OneExecutionStateStrategy.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ArticleView : MvpView {
    fun showProfile(id: Long)
    fun showLoadedArticle(article : Article)
    fun showInvalidArticle()
    fun showNeedAuth()
    fun showArticle(id: Long)
    fun showRepost(id: Long)
    fun showTag(tag: String)
    fun showProgressView()
    fun hideProgressView()
    fun showLoadingView()
    fun hideLoadingView()
    fun showRefreshView()
    fun hideRefreshView()
    fun onFailed()
    fun showChannel(channelId: Long)
    fun showBanned()
    fun showEmbed(url: String, service: String, embed: String?)
    fun showVoteBanned()
    fun showVoteNegativeLimitReached()
    fun showSendingCommentProgressView()
    fun showCommentSent()
    fun hideSendingCommentProgressView()
    fun showInBlockList()
    fun showCommentLimitReached()
    fun showComments()
    fun showCommentReportFragment(comment : ArticleComment)
    fun showCommentDeleted()
    fun showComment(comment: ArticleComment)
    fun showArticleDeleted()
    fun showReply(comment: ArticleComment)
    fun showReplies(comment: ArticleComment)
    fun showBlock(channelId: Long, block: ChannelBlock?)
    fun setBlockManaged(isManaged: Boolean)
}
