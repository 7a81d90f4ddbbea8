package com.oblelio.anixart.ui.controller.main.feed.state

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController

abstract class FeedTabUiControllerState(
    val title: String?,
    val articles: ArrayList<Article>,
    val isGuest: Boolean,
    val isOwn: Boolean,
    val isLoading: Boolean,
    val hasError: Boolean,
) {
    /** The articles shown whole, with a collapse row, instead of as previews. */
    var expandedArticles: Set<Article> = emptySet()

    /**
     * Subclasses add models in display order; this runs on every controller build.
     */
    abstract fun addModels(controller: FeedTabUiController, listener: FeedTabUiController.Listener)
}
