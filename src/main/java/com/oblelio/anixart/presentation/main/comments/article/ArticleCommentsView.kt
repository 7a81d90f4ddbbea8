/*
 * Narrows the generic comments view to article comments and adds two block-related callbacks the
 * presenter can invoke.
 */
package com.oblelio.anixart.presentation.main.comments.article

import com.oblelio.anixart.database.entity.channel.ChannelBlock
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.presentation.main.comments.CommentsView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleTagStrategy::class)
interface ArticleCommentsView : CommentsView<ArticleComment> {
    fun onBlockManaged(managed: Boolean)
    /**
     * block is nullable, and a null value is forwarded as-is to attached views.
     */
    fun onBlock(userId: Long, block: ChannelBlock?)
}
