package com.oblelio.anixart.ui.controller.main.articles.state

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.ui.controller.main.articles.ArticleUiController

/**
 * Snapshot of one article with its comments; comments holds untyped items.
 */
class ArticleUiControllerState(
    val article: Article,
    val comments: List<Any>,
    val isLoading: Boolean,
    val hasMore: Boolean,
    listener: ArticleUiController.Listener
)
