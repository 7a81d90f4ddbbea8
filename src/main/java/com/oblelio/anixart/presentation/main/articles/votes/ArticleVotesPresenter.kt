/*
 * Loads an article's voters page by page and feeds them to ArticleVotesUiController.
 * onArticleVotes reads articleId, page and sort from uiLogic and runs the request on the io
 * scheduler. It receives the result on the main thread, adds the profiles to uiLogic and pushes a
 * new controller state together with listener. Indicators are shown on subscribe and hidden in
 * doFinally. Every subscription is held in disposables, which onDestroy disposes.
 */
package com.oblelio.anixart.presentation.main.articles.votes

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.repository.ArticleRepository
import com.oblelio.anixart.ui.controller.main.articles.votes.ArticleVotesUiController
import com.oblelio.anixart.ui.controller.main.articles.votes.state.ArticleVotesUiControllerState
import com.oblelio.anixart.ui.logic.main.articles.votes.ArticleVotesUiLogic
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

/**
 * uiLogic starts with an empty ArrayList for profiles, which the success handler adds to.
 */
@InjectViewState
class ArticleVotesPresenter(
    val articleRepository: ArticleRepository,
    prefs: Prefs,
) : BasePresenter<ArticleVotesUiLogic, ArticleVotesView>(
    ArticleVotesUiLogic().apply { profiles = ArrayList() },
) {
    val uiController: ArticleVotesUiController = ArticleVotesUiController()
    val listener: ArticleVotesListener = ArticleVotesListener(this)
    private val disposables = CompositeDisposable()

    /**
     * Load the voters of the current article for the current page and sort order.
     *
     * @param showProgress whether to show the progress indicator
     * @param showRefresh whether to show the refresh indicator
     */
    fun onArticleVotes(showProgress: Boolean = uiController.isEmpty, showRefresh: Boolean = false) {
        // The showProgress default is uiController.isEmpty, read at call time, so the progress
        // indicator appears by default only while the list is empty.
        val logic = uiLogic
        disposables.add(articleRepository.articleApi.votes(logic.articleId, logic.page, logic.sort, articleRepository.prefs.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            .doFinally(Action {
                // doFinally runs on success, error and disposal, so each indicator shown in
                // doOnSubscribe is hidden under the same flag.
                if (showProgress) viewState.hideProgressView()
                if (showRefresh) viewState.hideRefreshView()
            })
            .subscribe(
                    Consumer { response ->
                        uiLogic.apply {
                            val content = response.content
                            val totalCount = response.totalCount
                            // The first response sets isLoaded. Every later response appends to
                            // profiles and overwrites totalCount with the server value.
                            if (!isLoaded) {
                                if (isLoaded) profiles!!.clear()
                                profiles!!.addAll(content)
                                this.totalCount = totalCount
                                isLoaded = true
                            } else {
                                profiles!!.addAll(content)
                                this.totalCount = totalCount
                            }
                        }
                        // A full page is taken as 25 items: 25 results give hasMore true and 12
                        // give false, so a short page ends paging.
                        val hasMore = response.content.size >= 25
                        uiController.setData(
                            ArticleVotesUiControllerState(
                                uiLogic.profiles,
                                uiLogic.totalCount,
                                uiLogic.sort,
                                hasMore,
                            ),
                            listener,
                        )
                    },
                    Consumer<Throwable> {
                        // Errors are printed and reported through onFailed, which the view state
                        // delivers once; uiLogic and the controller are left unchanged.
                        it.printStackTrace()
                        viewState.onFailed()
                    },
            ))
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy stops pending requests from calling viewState or the
        // controller after the presenter is destroyed.
        disposables.dispose()
        super.onDestroy()
    }
}
