/*
 * Runs article searches for the search screen and keeps the results in ArticleSearchUiLogic, which
 * ArticleSearchListener also reads and changes. search fetches one page for the current offset,
 * source and query and appends it. updateState then pushes a fresh ArticleSearchUiControllerState
 * to the ui controller.
 */
package com.oblelio.anixart.presentation.main.search.article

import com.oblelio.anixart.network.request.search.ArticlesSearchRequest
import com.oblelio.anixart.presentation.main.search.SearchPresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.ui.controller.main.search.state.ArticleSearchUiControllerState
import com.oblelio.anixart.ui.logic.main.search.ArticleSearchUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class ArticleSearchPresenter(val articleRepository: ArticleRepository) : SearchPresenter<ArticleSearchUiLogic, ArticleSearchView>(ArticleSearchUiLogic().also { it.articles = ArrayList() }) {

    private val articleSearchListener = ArticleSearchListener(this)

    override fun updateState() {
        uiController.setData(ArticleSearchUiControllerState(
                prefs.getViewMode(),
                uiLogic.action,
                uiLogic.items,
                uiLogic.selectedTab,
                uiLogic.innerTab,
                uiLogic.hasMore,
                if (uiLogic.lastQuery.length >= 3) uiLogic.lastQuery else null,
                uiLogic.articles,
                articleSearchListener,
                // Votes are shown to signed-in users, who can cast them.
                prefs.isAuthorized()
        ), searchListener)
    }

    override fun search(animate: Boolean) {
        val repository = searchRepository
        repository.searchApi
                .articleSearch(uiLogic.offset, ArticlesSearchRequest(uiLogic.sourceId, uiLogic.lastQuery), repository.prefs.profileFilter, repository.prefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // The progress view appears only when the caller asks for animation; the
                    // refresh indicator is hidden in doFinally after success or error alike.
                    if (animate)
                        viewState.showProgressView()
                }
                .doFinally {
                    viewState.hideRefreshView()
                }
                .subscribe({ response ->
                    val toInsert = response.content
                    val wasLoaded = uiLogic.isLoaded
                    val articles = uiLogic.articles
                    // Each page is appended to the current list, and the first success also marks
                    // the logic as loaded.
                    if (wasLoaded) {
                        articles.addAll(toInsert)
                    } else {
                        if (wasLoaded) uiLogic.reset()
                        articles.addAll(toInsert)
                        uiLogic.isLoaded = true
                    }
                    // Set while full pages of 25 come back, so more may follow
                    uiLogic.hasMore = response.content.size >= 25
                    updateState()
                    viewState.onLoaded()
                }, { throwable ->
                    throwable.printStackTrace()
                    // Once at least one page has loaded, a failed request leaves the shown list
                    // alone; before that, the state is reset and the failure layout is shown.
                    if (!uiLogic.isLoaded) {
                        uiLogic.reset()
                        updateState()
                        viewState.showFailedLayout()
                    }
                })
    }
}
