/*
 * Specializes the reply-thread state for article comments and adds an optional channel profile,
 * which the other reply states here do not carry.
 */
package com.oblelio.anixart.ui.state.main.comments.article

import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.ui.state.main.comments.CommentRepliesState

class ArticleCommentRepliesState : CommentRepliesState<ArticleComment>() {
    var channelProfile: ChannelProfile? = null
}
