package com.oblelio.anixart.ui.logic.main.feed

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.state.BaseState
import java.util.Collections
import java.util.IdentityHashMap

/**
 * State shared by the feed tabs: the article pages, the channel row and the filters.
 */
open class FeedTabUiLogic : BaseState() {
    var page = 0
    var isLoading = false
    var hasMore = false
    var loadFailed = false
    val articles = arrayListOf<Article>()
    /** The whole articles that stand in the list in place of their previews, as the expand row asks. */
    val expandedArticles: MutableSet<Article> = Collections.newSetFromMap(IdentityHashMap())
    val channels = arrayListOf<Channel>()
    var channelFilter: Channel? = null
    /** The user's own channel or blog, used to write an article from the feed. */
    var blog: Channel? = null
    /** The period of the date filter, 1 (today) to 6 (whole time), as the filter menu numbers it. */
    var currentFilter = 6
    /** Whether the tab is the one on show; only that tab reloads. */
    var isActive = false

    // The list holds preview copies, as the sticky article updates expect
    fun addArticles(list: List<Article>) {
        articles.addAll(list.map { it.copyForPreview() })
    }

    // A reload starts the list again from page 0
    fun clearArticles() {
        page = 0
        articles.clear()
    }

    fun resetState() {
        page = 0
        articles.clear()
        hasMore = false
        loadFailed = false
    }
}
