/*
 * Paging state for an article's reposts: the article id, the page reached, the sort, the server's
 * total and the articles loaded so far.
 */
package com.oblelio.anixart.ui.logic.main.articles.reposts

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.ui.state.BaseState

/** UI логика списка репостов статьи. */
class ArticleRepostsUiLogic : BaseState() {
    var articleId: Long = 0
    var isInitialized: Boolean = false
    var count: Long = 25
    var page: Int = 0
    var sort: Int = 1
    var totalCount: Long = 0
    var articles: ArrayList<Article> = ArrayList()
}
