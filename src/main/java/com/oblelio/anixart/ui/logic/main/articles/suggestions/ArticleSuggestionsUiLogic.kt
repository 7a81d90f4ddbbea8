/*
 * Paging state for the articles suggested to a profile and channel, with a flag that marks the
 * last page.
 */
package com.oblelio.anixart.ui.logic.main.articles.suggestions

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.ui.state.BaseState

/** UI логика предложенных статей профиля. */
class ArticleSuggestionsUiLogic : BaseState() {
    var profileId: Long = 0
    var channelId: Long = 0
    var isInitialized: Boolean = false
    var isEndReached: Boolean = false
    var page: Int = 0
    var articles: ArrayList<Article> = ArrayList()

    /**
     * ArrayList.remove drops only the first element equal to the argument. An article that is not
     * in the list is ignored.
     */
    fun removeArticle(article: Article) {
        articles.remove(article)
    }
}
