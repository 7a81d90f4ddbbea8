/*
 * Article search state: a source id and the article list, which reset() empties along with the
 * shared paging state.
 */
package com.oblelio.anixart.ui.logic.main.search

import com.oblelio.anixart.database.entity.article.Article

class ArticleSearchUiLogic(query: String = "") : SearchUiLogic(query) {
    var sourceId = 0L
    lateinit var articles: ArrayList<Article>

    override fun reset() {
        super.reset()
        articles.clear()
        isLoaded = false
    }
}
