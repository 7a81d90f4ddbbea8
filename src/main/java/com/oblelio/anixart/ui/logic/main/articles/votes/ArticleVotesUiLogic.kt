/*
 * Paging state for the profiles that voted on an article: the article id, the page and sort, the
 * server's total and the profiles loaded so far.
 */
package com.oblelio.anixart.ui.logic.main.articles.votes

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.ui.state.BaseState

/** UI логика списка оценивших статью. */
class ArticleVotesUiLogic : BaseState() {
    var articleId: Long = 0
    var isInitialized: Boolean = false
    var page: Int = 0
    var sort: Int = 0
    var totalCount: Long = 0
    var profiles: ArrayList<Profile> = ArrayList()
}
