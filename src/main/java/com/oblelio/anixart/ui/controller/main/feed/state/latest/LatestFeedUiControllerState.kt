/*
 * Builds the latest-feed rows in a fixed order: an article-create row for signed-in users, then
 * either an empty message or one grouped row per article, and finally a loading or error row. Each
 * article's content models come from buildArticleModels. They are wrapped in a group that carries
 * the author channel's title, avatar, badge and flags, plus the article's counters and vote.
 */
package com.oblelio.anixart.ui.controller.main.feed.state.latest

import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController
import com.oblelio.anixart.ui.controller.main.feed.state.FeedTabUiControllerState
import com.oblelio.anixart.ui.model.common.EmptyCompactModel_
import com.oblelio.anixart.ui.model.common.ErrorModel_
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.articles.ArticleCreateModel_
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup_
import com.oblelio.anixart.utils.buildArticleModels

class LatestFeedUiControllerState(
    title: String?,
    articles: ArrayList<Article>,
    isGuest: Boolean,
    isOwn: Boolean,
    isLoading: Boolean,
    hasError: Boolean,
) : FeedTabUiControllerState(title, articles, isGuest, isOwn, isLoading, hasError) {
    override fun addModels(controller: FeedTabUiController, listener: FeedTabUiController.Listener) {
        // Guests get no create row; title is passed as the avatar and isOwn as circularAvatar.
        if (!isGuest) ArticleCreateModel_()
            .id("create")
            .avatar(title)
            .titleRes(R.string.blog_create_article)
            .circularAvatar(isOwn)
            .listener(listener)
            .addTo(controller)

        // The empty message needs no articles, no loading and no error. With no articles and
        // hasError true, only the error row below appears; with isLoading true, only the loading
        // row does.
        if (articles.isEmpty() && !isLoading && !hasError) EmptyCompactModel_()
            .id("empty")
            .messageRes(R.string.empty_articles)
            .addTo(controller)
        else articles.forEach { article ->
            val channel = article.channel
            val repostedArticle = article.repostArticle

            // An article found in expandedArticles is built whole instead of as a preview.
            val models = buildArticleModels(
                article,
                repostedArticle,
                isPreview = article !in expandedArticles,
                isCollapsible = true,
                listener = listener
            )

            // The id comes from the article id, so each article keeps its row across rebuilds; a
            // repeated article id is dropped by the controller's duplicate filter.
            ArticlePreviewModelGroup_(models)
                .id("article_${article.id}")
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
                .setApiAlt(isOwn)
                .setListener(listener)
                .addTo(controller)
        }

        // Loading shows only without an error; when hasError and isLoading are both true, the
        // error row is the one added.
        if ((isLoading) && !hasError) LoadingModel_()
            .id("loading")
            .addTo(controller)
        else if (hasError) ErrorModel_()
            .id("error")
            .listener(listener)
            .addTo(controller)
    }
}
