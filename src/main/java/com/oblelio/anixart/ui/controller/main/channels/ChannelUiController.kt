/*
 * Turns a ChannelUiControllerState into the Epoxy rows of one channel's article feed. For a
 * signed-in user it first adds a header row. That row is a create or suggest entry, a plain
 * separator, or a block notice when the channel is blocked. Next come an optional suggestions
 * entry, one grouped preview per article, and finally a loading or error footer. One Listener
 * extends the listener of every model it builds, so the single object passed with the state
 * receives all their callbacks.
 */
package com.oblelio.anixart.ui.controller.main.channels

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.ui.controller.main.channels.state.ChannelUiControllerState
import com.oblelio.anixart.ui.model.common.EmptyCompactModel_
import com.oblelio.anixart.ui.model.common.ErrorModel
import com.oblelio.anixart.ui.model.common.errorModel
import com.oblelio.anixart.ui.model.common.loadingModel
import com.oblelio.anixart.ui.model.main.articles.ArticleCreateModel
import com.oblelio.anixart.ui.model.main.articles.ArticleCreateModel_
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup
import com.oblelio.anixart.ui.model.main.articles.ArticlePreviewModelGroup_
import com.oblelio.anixart.ui.model.main.articles.ArticleSeparatorModel_
import com.oblelio.anixart.ui.model.main.articles.suggestions.ArticleSuggestionsNavigateModel_
import com.oblelio.anixart.ui.model.main.channels.ChannelBlockModel_
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.buildArticleModels

class ChannelUiController : Typed2EpoxyController<ChannelUiControllerState, ChannelUiController.Listener>() {
    /**
     * Duplicate filtering relies on the ids below being distinct, which is why article rows embed
     * the article id.
     */
    init {
        setDebugLoggingEnabled(false)
        setFilterDuplicates(true)
    }

    override fun buildModels(
        data: ChannelUiControllerState,
        listener: Listener
    ) {
        val channel: Channel = data.channel
        val isBlocked = channel.isBlocked
        val isGuest = data.isGuest
        val isAlt = data.isApiAlt

        // Guests get no header row at all, so their list starts with suggestions or articles.
        if (!isGuest) {
            if (!isBlocked) {
                // The entry also shows for non-administrators when suggestions are enabled; for
                // example, a plain member of a channel with suggestions on sees it titled
                // channel_suggest_article, while an administrator sees channel_create_article.
                val isAdministrator = channel.isAdministratorOrHigher() || channel.isArticleSuggestionEnabled
                val createTitleRes = if (channel.isAdministratorOrHigher()) R.string.channel_create_article else R.string.channel_suggest_article

                if (isAdministrator) {
                    ArticleCreateModel_()
                        .id("create")
                        .avatar(data.avatar)
                        .titleRes(createTitleRes)
                        .circularAvatar(isAlt)
                        .listener(listener)
                        .addTo(this)
                } else {
                    ArticleSeparatorModel_()
                        .id("article_separator")
                        .addTo(this)
                }
            } else {
                // A blocked channel replaces the create entry with the block notice, carrying the
                // reason, expiry and whether the block is permanent.
                ChannelBlockModel_(R.layout.item_channel_block)
                    .id("channel_blocked")
                    .title(channel.blockReason)
                    .timestamp(channel.blockExpireDate)
                    .isBlocked(channel.isPermBlocked)
                    .addTo(this)
            }
        }

        val suggest = data.suggestionCount
        // Zero or negative counts add nothing.
        if (suggest > 0) {
            ArticleSuggestionsNavigateModel_(R.layout.item_article_suggestions_navigate)
                .id("suggestions")
                .suggestionCount(suggest)
                .listener(listener)
                .addTo(this)
        }

        val articles = data.articles

        // Returning here skips the footer. Any header and suggestions rows added above still
        // remain before the empty message.
        if (articles.isEmpty() && !data.isLoadable && !data.isError) {
            EmptyCompactModel_()
                .id("empty")
                .messageRes(R.string.empty_articles)
                .addTo(this)
            return
        }

        articles.forEach { channelArticle: Article ->
            val articleChannel = channelArticle.channel
            val article = channelArticle.repostArticle
            // An article is built collapsed as a preview unless it is in expandedArticles. The
            // repost, if any, is passed separately so the helper can nest it.
            val models = buildArticleModels(
                article = channelArticle,
                repostArticle = article,
                isPreview = channelArticle !in data.expandedArticles,
                isCollapsible = true,
                listener = listener
            )

            // The header fields come from each article's own channel object rather than from
            // data.channel.
            ArticlePreviewModelGroup_(models)
                .id("article_${channelArticle.id}")
                .setChannelId(articleChannel.blogOrChannelId)
                .setArticleId(channelArticle.id)
                .setChannelTitle(articleChannel.title)
                .setChannelAvatar(articleChannel.avatar)
                .setChannelBadgeId(articleChannel.badgeId)
                .setChannelBadgeName(articleChannel.badgeName)
                .setChannelBadgeType(articleChannel.badgeType)
                .setChannelBadgeUrl(articleChannel.badgeUrl)
                .setChannelVerified(articleChannel.isVerified)
                .setChannelIsBlog(articleChannel.isBlog)
                .setChannelIsBlog(articleChannel.isBlog)
                .setTimestamp(channelArticle.creationDate)
                .setCommentCount(channelArticle.commentCount)
                .setRepostCount(channelArticle.repostCount)
                .setVoteCount(channelArticle.voteCount)
                .setVote(channelArticle.vote)
                .setApiAlt(isAlt)
                .setListener(listener)
                .addTo(this)
        }

        // Loading takes precedence: the error row only appears when nothing more is loadable.
        if (data.isLoadable) {
            loadingModel { id("loading") }
        } else {
            if (data.isError) {
                errorModel {
                    id("error")
                    listener(listener)
                }
            }
        }
    }

    /**
     * This reads the adapter's current item count, so it reflects the last built models. A
     * signed-in user's header row makes it false even when there are no articles.
     */
    val isEmpty: Boolean
        get() = adapter.itemCount == 0

    interface Listener: ArticleCreateModel.Listener, ArticlePreviewModelGroup.Listener, ArticleBlockModelsListener, ErrorModel.Listener {
        fun onSuggestionsClick()
    }
}
