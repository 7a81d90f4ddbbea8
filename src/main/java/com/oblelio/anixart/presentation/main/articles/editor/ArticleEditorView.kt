/*
 * Declares the eleven screen callbacks the article editor presenter can issue: load success,
 * failures, preview, channel navigation and the editor refusal messages.
 */
package com.oblelio.anixart.presentation.main.articles.editor

import com.oblelio.anixart.database.entity.article.Article
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Default queueing for commands that set no strategy of their own; the state class assigns the
 * one-shot strategy to each of its commands instead.
 */
@StateStrategyType(value = AddToEndSingleTagStrategy::class)
interface ArticleEditorView : MvpView {
    fun showInvalidPayload()
    fun showLoaded()
    fun showInvalidRepostArticle()
    fun showArticlePreview(article: Article)
    fun showChannel(channelId: Long)
    fun onFailed()
    fun showChannelCreatorBanned()
    fun showInvalidChannel()
    fun showArticleLimitReached(isSuggestion: Boolean)
    fun showEditingTemporarilyDisabled(isSuggestion: Boolean)
    fun showEditingBanned(isSuggestion: Boolean)
}
