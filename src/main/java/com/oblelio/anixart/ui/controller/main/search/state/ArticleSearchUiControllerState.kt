/*
 * Fills the shared search controller with article results. Each article becomes one grouped
 * preview row: its child models come from buildArticleModels, and the channel and counter details
 * are set on the group. History mode is switched off. The state counts as empty only once a query
 * has been made and it returned nothing.
 */
package com.oblelio.anixart.ui.controller.main.search.state

import com.oblelio.anixart.database.entity.Search
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.presentation.main.search.article.ArticleSearchListener
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup_
import com.oblelio.anixart.utils.buildArticleModels

class ArticleSearchUiControllerState(
    mode: Int,
    action: String,
    searches: ArrayList<Search>,
    selectedTab: String,
    selectedInnerTab: String,
    isLoading: Boolean,
    val query: String?,
    val articles: ArrayList<Article>,
    val articleSearchListener: ArticleSearchListener,
    val showVotes: Boolean
) : SearchUiControllerState(mode, action, searches, selectedTab, selectedInnerTab, isLoading) {

    /**
     * Example: query "abc" with an empty list gives true, so the controller shows the placeholder;
     * a null query with an empty list gives false, so the placeholder is skipped.
     */
    val hasNoArticles: Boolean = query != null && articles.isEmpty()

    override fun isHistoryMode(): Boolean = false

    /**
     * Because this is computed once in the constructor, later changes to the articles list do not
     * change the result.
     */
    override fun isEmptyState(): Boolean = hasNoArticles

    override fun addModels(controller: SearchUiController) {
        for (article in articles) {
            val channel = article.channel
            val repostArticle = article.repostArticle
            // Builds the article's child models in preview form, passing the query to them and a
            // repost article if there is one.
            val models = buildArticleModels(
                article = article,
                repostArticle = repostArticle,
                query = query,
                isPreview = true,
                listener = articleSearchListener
            )
            controller.add(
                ArticlePreviewModelGroup_(models).apply {
                    // The id is derived from the article id, so each article keeps the same row
                    // identity between builds.
                    id("article_${article.id}")
                    setChannelId(channel.blogOrChannelId)
                    setArticleId(article.id)
                    setChannelTitle(channel.title)
                    setChannelAvatar(channel.avatar)
                    setChannelBadgeId(channel.badgeId)
                    setChannelBadgeName(channel.badgeName)
                    setChannelBadgeType(channel.badgeType)
                    setChannelBadgeUrl(channel.badgeUrl)
                    setChannelVerified(channel.isVerified)
                    setChannelIsBlog(channel.isBlog)
                    setChannelIsBlog(channel.isBlog)
                    setTimestamp(article.creationDate)
                    setCommentCount(article.commentCount)
                    setRepostCount(article.repostCount)
                    setVoteCount(article.voteCount)
                    setVote(article.vote)
                    // Forwards showVotes under this setter's own name, so every row in one build
                    // gets the same value.
                    setApiAlt(showVotes)
                    setListener(articleSearchListener)
                }
            )
        }
    }
}
