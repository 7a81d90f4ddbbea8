package com.oblelio.anixart.ui.logic.main.comments.article

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.ui.logic.main.comments.CommentsUiLogic

/** UI логика комментариев статьи. */
class ArticleCommentsUiLogic : CommentsUiLogic<Article, ArticleComment>() {
    // Whether fetched channel profiles are copied onto the comments' authors
    var fetchProfiles: Boolean = true

    // The author whose block dialog is open
    var profile: ChannelProfile? = null
}
