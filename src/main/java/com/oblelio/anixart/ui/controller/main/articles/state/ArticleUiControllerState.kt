package com.oblelio.anixart.ui.controller.main.articles.state

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController

/**
 * Snapshot of one article with its comments.
 */
class ArticleUiControllerState(
    val article: Article,
    val comments: List<ArticleComment>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    listener: ArticleUiController.Listener
)
