/*
 * Narrows the generic comment replies view to ArticleComment and adds two calls: one for the
 * block-managed flag and one for a block result.
 */
package com.oblelio.anixart.presentation.main.comments.article.replies

import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default strategy only; the state class passes OneExecutionStateStrategy explicitly for
 * setBlockManaged and block.
 */
@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ArticleCommentRepliesView : CommentRepliesView<ArticleComment> {
    fun setBlockManaged(isBlockManaged: Boolean)
    fun block(userId: Long, channelBlock: ChannelBlock?)
}
