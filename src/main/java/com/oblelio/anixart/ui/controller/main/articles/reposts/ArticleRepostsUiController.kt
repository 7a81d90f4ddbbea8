/*
 * Lists the articles that repost a given article. Each one appears as a preview group built from
 * its own blocks, under a header row showing the total count and sort option. An error message
 * replaces the list only when nothing is loaded and no more pages are expected. A loading row is
 * appended while state.hasMore is true. Duplicate filtering keeps one group per article id.
 */
package com.oblelio.anixart.ui.controller.main.articles.reposts

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.articles.reposts.state.ArticleRepostsUiControllerState
import com.oblelio.anixart.ui.model.common.ErrorResourceModel_
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup_
import com.oblelio.anixart.ui.model.main.articles.reposts.ExtraRepostsModel_
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.buildArticleModels

class ArticleRepostsUiController :
    Typed2EpoxyController<ArticleRepostsUiControllerState, ArticleRepostsUiController.Listener>() {

    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    override fun buildModels(state: ArticleRepostsUiControllerState, listener: Listener) {
        val items = state.articles
        // The screen counts as empty only when there are no items and no more pages are expected.
        // For example, empty items with hasMore true skip the error and show the header followed
        // by the loading row.
        val isEmpty = items.isEmpty() && !state.hasMore

        if (isEmpty) {
            ErrorResourceModel_()
                .id("errorResource")
                .setTextRes(R.string.error_no_article_reposts)
                .addTo(this)
        } else {
            // The header row always comes first when the list is not empty. Its listener receives
            // onSortClick.
            ExtraRepostsModel_(R.layout.item_extra_model)
                .id("extra")
                .totalCount(state.totalCount)
                .sortOption(state.sort)
                .listener(listener)
                .addTo(this)

            // Each article produces its blocks and then wraps them in one preview group, keeping
            // the article order.
            for (article in items) {
                val repostArticle = article.repostArticle
                // isPreview is set to true, and the repost block limit is 20, compared with 4 on
                // the single-article screen.
                val blockModels = buildArticleModels(article, repostArticle, isPreview = true, listener = listener, repostBlockLimit = 20)
                val channel = article.channel

                // The group is keyed by article.id. With duplicate filtering on, a second article
                // with the same id is dropped. state.isLoading is passed to setApiAlt.
                ArticlePreviewModelGroup_(blockModels)
                    .id(article.id)
                    .setChannelId(channel.blogOrChannelId)
                    .setArticleId(article.id)
                    .setChannelTitle(channel.title)
                    .setChannelAvatar(channel.avatar)
                    .setChannelBadgeId(channel.badgeId)
                    .setChannelBadgeName(channel.badgeName)
                    .setChannelBadgeType(channel.badgeType)
                    .setChannelBadgeUrl(channel.badgeUrl)
                    .setChannelVerified(channel.isVerified)
                    .setChannelIsBlog(channel.isBlog)
                    .setTimestamp(article.creationDate)
                    .setCommentCount(article.commentCount)
                    .setRepostCount(article.repostCount)
                    .setVoteCount(article.voteCount)
                    .setVote(article.vote)
                    .setApiAlt(state.isLoading)
                    .setListener(listener)
                    .addTo(this)
            }
        }

        // While more pages are expected, a loading row follows the list or the error message.
        if (state.hasMore) {
            LoadingModel_()
                .id("loading")
                .addTo(this)
        }
    }

    fun isEmpty(): Boolean = adapter.itemCount == 0

    /**
     * Combines the preview group and block callbacks with the sort callback fired from the header
     * row.
     */
    interface Listener : ArticlePreviewModelGroup.Listener, ArticleBlockModelsListener {
        fun onSortClick(sort: Int)
    }
}
