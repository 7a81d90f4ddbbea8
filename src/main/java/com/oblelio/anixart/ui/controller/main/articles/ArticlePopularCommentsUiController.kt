/*
 * Epoxy controller that takes a collection of article comments and a Listener identical to the
 * comment model's listener. isEmpty reports whether the adapter currently holds any items.
 */
package com.oblelio.anixart.ui.controller.main.articles

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.ui.model.main.comments.CommentModel

class ArticlePopularCommentsUiController :
    Typed2EpoxyController<Collection<ArticleComment>, ArticlePopularCommentsUiController.Listener>() {

    /**
     * Duplicate filtering drops later models whose id repeats within a build.
     */
    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    override fun buildModels(comments: Collection<ArticleComment>, listener: Listener) {
    }

    fun isEmpty(): Boolean = adapter.itemCount == 0

    interface Listener : CommentModel.Listener
}
