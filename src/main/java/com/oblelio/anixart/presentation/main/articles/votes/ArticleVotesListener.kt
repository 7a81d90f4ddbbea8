/*
 * Relays votes-list UI events to ArticleVotesPresenter: a sort choice is stored in uiLogic.sort
 * before refreshAfterSort is issued, and a profile pick becomes onProfile.
 */
package com.oblelio.anixart.presentation.main.articles.votes

import com.oblelio.anixart.ui.controller.main.articles.votes.ArticleVotesUiController

class ArticleVotesListener(val presenter: ArticleVotesPresenter) :
    ArticleVotesUiController.Listener {
    override fun onSortSelected(sort: Int) {
        presenter.uiLogic.sort = sort
        presenter.viewState.refreshAfterSort()
    }

    override fun onProfileSelected(profileId: Long) {
        presenter.viewState.onProfile(profileId)
    }
}
