/*
 * Turns taps from the article suggestions list controller into navigation calls on the presenter's
 * view state, and hands delete and publish requests to the presenter.
 */
package com.oblelio.anixart.presentation.main.articles.suggestions

import com.oblelio.anixart.ui.controller.main.articles.suggestion.ArticleSuggestionsUiController

class ArticleSuggestionsListener(val presenter: ArticleSuggestionsPresenter) :
    ArticleSuggestionsUiController.Listener {

    override fun onBlockClick(id: Long) {}

    /**
     * onArticleClick routes through here, so callers outside the controller can open a suggestion
     * the same way.
     */
    fun onItemOpened(id: Long) {
        presenter.viewState.onArticleSuggestion(id)
    }

    override fun onArticleClick(id: Long) {
        onItemOpened(id)
    }

    /**
     * The flag picks the screen for the same id. For example, (5, true) opens profile 5 and (5,
     * false) opens channel 5.
     */
    fun onStateChanged(id: Long, isProfile: Boolean) {
        if (isProfile) {
            presenter.viewState.onProfile(id)
        } else {
            presenter.viewState.onChannel(id)
        }
    }

    override fun onTagClick(tag: String) {
        presenter.viewState.onTag(tag)
    }

    override fun onEmbedClick(url: String, service: String, extra: String?) {
        presenter.viewState.onEmbed(url, service, extra)
    }

    override fun onTextClick(text: String) {
        presenter.viewState.onTag(text)
    }

    override fun onSubscriptionChanged(channelId: Long, isSubscribed: Boolean) {
        presenter.viewState.onChannel(channelId)
    }

    // Suggestions are listed whole: no expand, collapse or deleted rows act here.
    override fun onDeletedClick(articleId: Long) {}

    override fun onExpand(articleId: Long) {}

    override fun onCollapse(articleId: Long) {}

    /**
     * Delete and publish go to the presenter. It does nothing for an id that is not in its current
     * list.
     */
    fun deleteArticle(id: Long) {
        presenter.deleteArticle(id)
    }

    fun publishArticle(id: Long) {
        presenter.publishArticle(id)
    }
}
