/*
 * Turns a suggestion state into Epoxy rows. With no suggestions it shows a single empty
 * placeholder. Otherwise it builds one group per article, and each group's inner models come from
 * buildArticleModels in preview mode. The one listener passed with each build serves every group
 * and its nested models. Row visibility is worked out from the channel's admin status and from
 * whether the author matches the current profile.
 */
package com.oblelio.anixart.ui.controller.main.articles.suggestion

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.controller.main.articles.suggestion.state.ArticleSuggestionUiControllerState
import com.oblelio.anixart.ui.model.common.EmptyCompactModel_
import com.oblelio.anixart.ui.model.main.articles.suggestions.ArticleSuggestionModelGroup
import com.oblelio.anixart.ui.model.main.articles.suggestions.ArticleSuggestionModelGroup_
import com.oblelio.anixart.utils.ArticleBlockModelsListener
import com.oblelio.anixart.utils.buildArticleModels

class ArticleSuggestionsUiController :
    Typed2EpoxyController<ArticleSuggestionUiControllerState, ArticleSuggestionsUiController.Listener>() {

    /**
     * Joins the group callbacks with the article block callbacks, so one object serves both the
     * group and the nested models built by buildArticleModels.
     */
    interface Listener : ArticleSuggestionModelGroup.Listener, ArticleBlockModelsListener

    init {
        setDebugLoggingEnabled(false)
        // Epoxy drops a later model whose id repeats an earlier one, so two suggestions with the
        // same article id render only once.
        setFilterDuplicates(true)
    }

    override fun buildModels(state: ArticleSuggestionUiControllerState, listener: Listener) {
        if (state.articleSuggestions.isEmpty()) {
            EmptyCompactModel_()
                .id("empty")
                .messageRes(R.string.empty_articles)
                .addTo(this)
            return
        }

        for (article in state.articleSuggestions) {
            val channel = article.channel
            val author = article.author
            val isChannelAdmin = channel.isAdministratorOrHigher()
            // A null author gives a null id, which never equals the Long profile id, so that
            // article counts as not written by the current profile.
            val isAuthor = author?.id == state.currentProfileId

            // Only channel admins get the favorite row, while the action row shows for admins or
            // the author. For example, an author who is not an admin gets only the action row.
            ArticleSuggestionModelGroup_(
                R.layout.item_article_suggestion,
                buildArticleModels(
                    article,
                    article.repostArticle,
                    isPreview = true,
                    listener = listener
                )
            )
                .id("article_" + article.id)
                .suggestionId(channel.blogOrChannelId)
                .articleId(article.id)
                .channelTitle(channel.title)
                .articleImage(channel.avatar)
                .badgeId(channel.badgeId)
                .badgeName(channel.badgeName)
                .badgeType(channel.badgeType)
                .badgeUrl(channel.badgeUrl)
                .showBadge(channel.isVerified)
                .isVoted(channel.isBlog)
                .descriptionText(author?.login)
                .replyId(author?.id)
                .timestamp(article.creationDate)
                .showFavoriteRow(isChannelAdmin)
                .showActionRow(isAuthor || isChannelAdmin)
                .hideAvatar(state.isSignedIn)
                .listener(listener)
                .addTo(this)
        }
    }

    /**
     * Reads the adapter's current item count, so the empty placeholder counts as an item.
     */
    val isEmpty: Boolean
        get() = adapter.itemCount == 0
}
