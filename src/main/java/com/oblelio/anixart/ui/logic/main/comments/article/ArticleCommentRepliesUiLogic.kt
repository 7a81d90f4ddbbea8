package com.oblelio.anixart.ui.logic.main.comments.article

import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.ui.logic.main.comments.CommentRepliesUiLogic

/** UI логика ответов на комментарий статьи. */
class ArticleCommentRepliesUiLogic : CommentRepliesUiLogic<ArticleComment>() {
    /**
     * lateinit: reading channelProfile before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var channelProfile: ChannelProfile

    // Whether fetched channel profiles are copied onto the parent and the replies' authors
    var fetchProfiles: Boolean = true
}
