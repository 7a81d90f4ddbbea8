package com.oblelio.anixart.ui.controller.main.articles.preview

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.ui.model.main.articles.tags.ArticleTagModel
import com.oblelio.anixart.ui.model.main.articles.tags.ArticleTagModel_

class ArticleTagsUiController :
    Typed2EpoxyController<List<String>, ArticleTagsUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
    }

    override fun buildModels(tags: List<String>, listener: Listener) {
        for (tag in tags.distinct()) {
            // The tag forms the id and duplicate filtering is off, so a repeated tag is shown
            // once. The "#" is added for display only.
            ArticleTagModel_()
                .id("article_tag_" + tag)
                .tag("#" + tag)
                .listener(listener)
                .addTo(this)
        }
    }

    fun isEmpty(): Boolean = adapter.itemCount == 0

    interface Listener : ArticleTagModel.Listener
}
