/*
 * Builds the full article screen in a fixed top-to-bottom order: header, article blocks, footer,
 * separator and comments header, then the comment rows or a placeholder. The order of the addTo
 * and add calls is the order on screen. All parts share one Listener that combines every model's
 * callback interface. Duplicate filtering is not enabled, so the fixed ids carry the article id as
 * a suffix to keep them distinct.
 */
package com.oblelio.anixart.ui.controller.main.articles

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.articles.state.ArticleUiControllerState
import com.oblelio.anixart.ui.model.main.articles.ArticleFooterModel
import com.oblelio.anixart.ui.model.main.articles.ArticleFooterModel_
import com.oblelio.anixart.ui.model.main.articles.ArticleHeaderModel
import com.oblelio.anixart.ui.model.main.articles.ArticleHeaderModel_
import com.oblelio.anixart.ui.model.main.articles.ArticleSeparatorModel_
import com.oblelio.anixart.ui.model.main.comments.CommentModel
import com.oblelio.anixart.ui.model.main.comments.CommentModel_
import com.oblelio.anixart.ui.model.main.comments.CommentsModel
import com.oblelio.anixart.ui.model.main.comments.CommentsModel_
import com.oblelio.anixart.ui.model.main.comments.NoCommentsModel_
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.buildArticleModels

class ArticleUiController :
    Typed2EpoxyController<ArticleUiControllerState, ArticleUiController.Listener>() {

    /**
     * Only debug logging is switched off. Unlike the other article controllers,
     * setFilterDuplicates is not called.
     */
    init {
        setDebugLoggingEnabled(false)
    }

    override fun buildModels(state: ArticleUiControllerState, listener: Listener) {
        val article = state.article
        // The reposted article is handed to buildArticleModels together with the article itself.
        val articleWithRepost = article.repostArticle

        // The block models are built before the header but do not join the controller until
        // add(blockModels) runs after the header. Building them here does not fix their position.
        // state.isLoading is passed as isCollapsible, and the repost block limit is 4, compared
        // with 20 in the reposts list.
        val blockModels = buildArticleModels(article, articleWithRepost, isCollapsible = state.isLoading, listener = listener, repostBlockLimit = 4)

        val channelProfile = article.channel

        // The header id combines a prefix with the article id, so article 42 gives
        // "article_header_42".
        ArticleHeaderModel_(R.layout.item_article_header)
            .id("article_header_" + article.id)
            .articleId(channelProfile.blogOrChannelId)
            .channelId(article.id)
            .channelTitle(channelProfile.title)
            .channelAvatar(channelProfile.avatar)
            .badge(channelProfile.badgeId)
            .badgeName(channelProfile.badgeName)
            .badgeType(channelProfile.badgeType)
            .lottieUrl(channelProfile.badgeUrl)
            .verified(channelProfile.isVerified)
            .official(channelProfile.isBlog)
            .date(article.creationDate)
            .hasAvatar(state.hasMore)
            .listener(listener)
            .addTo(this)

        // Appends all block models here, in the order buildArticleModels returned them.
        add(blockModels)

        // The footer comes right after the last block model, so it always sits below the article
        // body.
        ArticleFooterModel_(R.layout.item_article_footer)
            .id("article_footer_" + article.id)
            .commentsId(article.id)
            .articleId(article.id)
            .likeCount(article.commentCount)
            .dislikeCount(article.repostCount)
            .rating(article.voteCount)
            .voteState(article.vote)
            .saved(state.hasMore)
            .listener(listener)
            .addTo(this)

        // The separator takes no layout argument, unlike the header and footer.
        ArticleSeparatorModel_()
            .id("article_separator_" + article.id)
            .addTo(this)

        // The comments header is added on every build, whether or not any comments are loaded.
        CommentsModel_(R.layout.item_comments)
            .id("comments_" + article.id)
            .commentsCount(article.commentCount)
            .listener(listener)
            .addTo(this)

        // A non-empty comment collection gives one row per comment, in collection order. An empty
        // one gives a single placeholder, so the comments section always has a row below its
        // header.
        if (state.comments.isNotEmpty()) {
            for (comment in state.comments) {
                val profile = comment.profile
                // Each row is keyed by comment.id, and the avatar, login, badge and verified
                // fields come from that comment's own profile.
                CommentModel_()
                    .id(comment.id)
                    .commentId(comment.id)
                    .profileId(profile.id)
                    .message(comment.message)
                    .spoiler(comment.isSpoiler)
                    .voteCount(comment.voteCount)
                    .vote(comment.vote)
                    .timestamp(comment.timestamp)
                    .edited(comment.isEdited)
                    .deleted(comment.isDeleted)
                    .replyCount(comment.replyCount)
                    .avatar(profile.avatar)
                    .login(profile.login)
                    .badgeId(profile.badgeId)
                    .badgeName(profile.badgeName)
                    .badgeType(profile.badgeType)
                    .badgeUrl(profile.badgeUrl)
                    .verified(profile.isVerified)
                    .listener(listener)
                    .addTo(this)
            }
        } else {
            // A fixed id is enough because this branch adds at most one placeholder per build.
            NoCommentsModel_()
                .id("no_comments")
                .addTo(this)
        }
    }

    /**
     * Counts the adapter's items from the last applied build, not the state passed in.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    /**
     * One object implements all five interfaces. It is passed to every model and to
     * buildArticleModels, so a single listener receives every callback from this screen.
     */
    interface Listener :
        ArticleHeaderModel.Listener,
        ArticleBlockModelsListener,
        ArticleFooterModel.Listener,
        CommentsModel.Listener,
        CommentModel.Listener
}
