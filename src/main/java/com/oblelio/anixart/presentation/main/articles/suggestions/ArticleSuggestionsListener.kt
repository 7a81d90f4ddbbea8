package com.oblelio.anixart.presentation.main.articles.suggestions

import com.oblelio.anixart.ui.controller.main.articles.suggestion.ArticleSuggestionsUiController

/**
 * Forwards controller events to the presenter's view or to its publish and delete calls.
 */
class ArticleSuggestionsListener(val presenter: ArticleSuggestionsPresenter) :
    ArticleSuggestionsUiController.Listener {

    /**
     * A plain click does nothing; only open and details navigate.
     */
    override fun onItemClicked(id: Long) {}

    override fun onItemOpened(id: Long) {
        presenter.viewState.onArticleSuggestion(id)
    }

    override fun onItemDetailsClicked(id: Long) {
        onItemOpened(id)
    }

    /**
     * isProfile decides whether the id is opened as a profile or as a channel.
     */
    override fun onStateChanged(id: Long, isProfile: Boolean) {
        if (isProfile) {
            presenter.viewState.onProfile(id)
        } else {
            presenter.viewState.onChannel(id)
        }
    }

    override fun onTagClicked(tag: String) {
        presenter.viewState.onTag(tag)
    }

    override fun onLinkClicked(url: String, service: String, extra: String?) {
        presenter.viewState.onEmbed(url, service, extra)
    }

    fun deleteArticle(id: Long) {
        presenter.deleteArticle(id)
    }

    fun publishArticle(id: Long) {
        presenter.publishArticle(id)
    }
}
