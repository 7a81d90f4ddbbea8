package com.oblelio.anixart.ui.controller.main.articles.reposts.state

import com.oblelio.anixart.database.entity.article.Article

/**
 * Paging snapshot of reposts for the single article named by articleId.
 */
class ArticleRepostsUiControllerState(
    val page: Int,
    val articleId: Long,
    val articles: ArrayList<Article>,
    val isLoading: Boolean,
    val hasMore: Boolean
)
