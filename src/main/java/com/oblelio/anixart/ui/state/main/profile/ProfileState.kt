/*
 * Holds a profile screen's loaded content and flags, and acts as the article delegate's UI state
 * for CHANNEL-entry articles. Articles sit in one list that insertArticle keeps pinned-first, and
 * getArticle searches that list by id. reset returns paging and most content to an empty first
 * page.
 */
package com.oblelio.anixart.ui.state.main.profile

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.request.articles.ArticleEventRequest
import com.oblelio.anixart.presentation.main.common.ArticleDelegateContract
import com.oblelio.anixart.ui.state.BaseState

class ProfileState : BaseState(), ArticleDelegateContract.UiState {
    override val entryPoint get() = ArticleEventRequest.EntryPoint.CHANNEL
    /**
     * Always reports authorized, edits allowed and reports disallowed, without consulting isOwner
     * or profile.
     */
    override val isAuthorized get() = true
    override fun canEditArticle() = true
    override fun canReportArticle(): Boolean = false
    val lists = ArrayList<Any>()
    val comments = ArrayList<Any>()
    val friendRequests = ArrayList<Any>()
    val friends = ArrayList<Any>()
    val votes = ArrayList<Any>()
    val articles = ArrayList<Article>()    // Article
    val pinnedArticles = ArrayList<Any>()
    val favoriteArticles = ArrayList<Any>()

    /**
     * Must be assigned before any read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var profile: Profile

    var showPinned = false
    var showComments = false
    var showLists = false

    var profileId: Long = 0L
    var isLoading: Boolean = false
    var page: Int = 0

    var channel: Channel? = null
    var totalCount: Int = 0

    var isEmpty: Boolean = false
    var hasError: Boolean = false

    var showFriends: Boolean = false

    var isBlocked: Boolean = false
    var isFriend: Boolean = false
    var isOwner: Boolean = false

    /**
     * Returns null when no channel is set or when its id differs.
     */
    override fun getChannel(id: Long) = channel?.takeIf { it.id == id }

    override fun getArticle(id: Long) = articles.find { it.id == id }

    /**
     * Inserts before the first unpinned article that is not newer than the new one. If none is
     * found, it goes to the end. For example, dates [pinned 50, 30, 10] with new 20 give index 2.
     */
    fun insertArticle(article: Article) {
        // On an empty list the search yields -1, so the article lands at index 0.
        val index = articles
            .indexOfFirst { !it.isPinned && it.creationDate <= article.creationDate }
            .takeIf { it != -1 } ?: articles.size

        // Stores what copyForPreview() returns, so getArticle finds that object rather than
        // necessarily the argument.
        articles.add(index, article.copyForPreview())
    }

    /**
     * Leaves lists, friends, votes, profile, channel, totalCount, isLoading and showFriends
     * unchanged.
     */
    fun reset() {
        page = 0
        comments.clear()
        friendRequests.clear()
        pinnedArticles.clear()
        favoriteArticles.clear()
        articles.clear()
        isEmpty = false
        hasError = false
        showPinned = false
        showComments = false
        showLists = false
    }
}
