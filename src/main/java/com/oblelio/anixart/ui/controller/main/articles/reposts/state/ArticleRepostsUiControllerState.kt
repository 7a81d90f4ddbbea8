package com.oblelio.anixart.ui.controller.main.articles.reposts.state

import com.oblelio.anixart.database.entity.article.Article

/**
 * Snapshot of an article's reposts: the chosen sort and the total the server counts.
 */
class ArticleRepostsUiControllerState(
    val sort: Int,
    val totalCount: Long,
    val articles: ArrayList<Article>,
    val isLoading: Boolean,
    val hasMore: Boolean
)
