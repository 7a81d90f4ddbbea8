package com.oblelio.anixart.ui.logic.main.articles.preview

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.ui.state.BaseState

/**
 * UI логика предпросмотра статьи. isLoaded tells whether the full article is shown rather than
 * its shortened preview.
 */
class ArticlePreviewUiLogic : BaseState() {
    lateinit var article: Article
    lateinit var previewArticle: Article
    var isSuggestion: Boolean = false
    var isEditMode: Boolean = false
    var isDataLoaded: Boolean = false
    var isInitialized: Boolean = false

    fun currentArticle(): Article = article
}
