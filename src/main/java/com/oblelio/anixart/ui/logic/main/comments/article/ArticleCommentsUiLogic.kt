package com.oblelio.anixart.ui.logic.main.comments.article

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.ui.logic.main.comments.CommentsUiLogic

/** UI логика комментариев статьи. */
class ArticleCommentsUiLogic : CommentsUiLogic<Article, ArticleComment>()
