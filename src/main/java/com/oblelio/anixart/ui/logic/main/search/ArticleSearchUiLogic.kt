package com.oblelio.anixart.ui.logic.main.search

class ArticleSearchUiLogic(query: String) : SearchUiLogic(query) {
    var sourceId = 0L
    lateinit var articles: ArrayList<Any>

    /**
     * Needs articles assigned first; calling it earlier throws on the lateinit access.
     */
    override fun reset() {
        super.reset()
        articles.clear()
        isLoaded = false
    }
}
