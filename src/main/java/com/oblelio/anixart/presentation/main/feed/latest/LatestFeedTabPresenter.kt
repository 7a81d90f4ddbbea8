/*
 * Loads the latest-articles feed tab by fetching the user's own channel and the first page of
 * latest articles together, storing both in the tab's ui logic and rendering them through the ui
 * controller. After each successful load, a poll checks every 120 seconds for a newest article
 * that is not in the list and shows an update button when it finds one. The hasMore and loadFailed
 * flags, set by the load and error paths, decide what updateItems draws. Both subscriptions are
 * released in onDestroy.
 */
package com.oblelio.anixart.presentation.main.feed.latest

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.presentation.main.feed.FeedTabPresenter
import com.oblelio.anixart.ui.controller.main.feed.state.latest.LatestFeedUiControllerState
import com.oblelio.anixart.ui.logic.main.feed.latest.LatestFeedTabUiLogic

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers

import moxy.InjectViewState

import java.util.concurrent.TimeUnit

@InjectViewState
class LatestFeedTabPresenter :
    FeedTabPresenter<LatestFeedTabUiLogic, LatestFeedTabView>(LatestFeedTabUiLogic()) {

    /**
     * Replaced after each successful load, with the previous poll disposed first, so one poll runs
     * at a time.
     */
    var updatesObserver: Disposable? = null

    /**
     * Holds every feed-load subscription so onDestroy can cancel loads that are still running.
     */
    private val loadDisposables = CompositeDisposable()

    /**
     * Every channel counts as subscribed in this tab.
     */
    override fun isChannelSubscribed(channel: Channel) = true

    override fun updateItems(animate: Boolean) {
        // The title falls back from the blog avatar to the profile avatar, then to a fixed default
        // image. isLoading follows hasMore, so the loading row stays while more pages may exist.
        uiController.setData(
            LatestFeedUiControllerState(
                title = uiLogic.blog?.avatar ?: authRepository.profile.avatar
                ?: "https://cdn.example/avatars/no_avatar.jpg",
                articles = uiLogic.articles,
                isGuest = prefs.isGuest,
                isOwn = false,
                isLoading = uiLogic.hasMore,
                hasError = uiLogic.loadFailed
            ).also { it.expandedArticles = uiLogic.expandedArticles },
            listener
        )
    }

    /**
     * The request runs on the io scheduler and delivers on the main thread, so subscribers can
     * touch uiLogic and the view.
     */
    override fun createArticlesObservable(page: Int): Observable<PageableResponse<Article>> =
        articleRepository.articleApi.latestArticles(page, articleRepository.prefs.token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    override fun loadFeed(showProgress: Boolean, showRefresh: Boolean) {
        // Zip emits only when both the own channel and page 0 succeed. A failure in either goes to
        // the error branch. A guest gets an empty channel response, which leaves the channel null.
        loadDisposables.add(Observables.zip(
            channelRepository.getOwnChannel(prefs.isAuthorized),
            createArticlesObservable(0)
        ).doOnSubscribe {
            if (showProgress) viewState.showProgressView()
            if (showRefresh) viewState.showRefreshView()
        }.doAfterTerminate {
            viewState.hideProgressView()
            viewState.hideRefreshView()
        }.subscribe({ (channelResponse, articlesResponse) ->
            val channel = channelResponse.channel
            val articles = articlesResponse.content.toMutableList()

            viewState.resetEndlessScrollState()
            // Old articles are cleared only after an earlier load succeeded, so a refresh replaces
            // the list instead of appending to it.
            if (uiLogic.isLoaded) {
                uiLogic.clearArticles()
            }
            uiLogic.blog = channel
            uiLogic.addArticles(articles)
            uiLogic.isLoaded = true
            // A full page is 25 items: 25 articles give hasMore true, and 24 give false.
            uiLogic.hasMore = articles.size >= 25
            uiLogic.loadFailed = false

            // Polls every 120 seconds for a latest article that is not in the feed yet
            updatesObserver?.dispose()
            // With an initial delay of 0, the first check runs at once, not after 120 seconds.
            updatesObserver = Observable.interval(0L, 120L, TimeUnit.SECONDS)
                .flatMap {
                    articleRepository.articleApi.latestArticle(articleRepository.prefs.token)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
                .filter {
                    // Matches by id against the articles held now, so an article already loaded
                    // does not bring up the button.
                    uiLogic.articles.none { existingArticle -> existingArticle.id == it.articleId }
                }
                .subscribe({
                    viewState.showUpdateAvailableButton()
                }, {
                    it.printStackTrace()
                })

            updateItems(false)
        }, {
            it.printStackTrace()

            uiLogic.hasMore = false
            uiLogic.loadFailed = true

            // Nothing has been drawn yet, so a full-screen failure is shown. Otherwise the current
            // items stay and the list shows its error state.
            if (uiController.isEmpty()) {
                viewState.onFailed()
            } else {
                updateItems(false)
            }
        }))
    }

    override fun onDestroy() {
        // Both subscriptions are disposed before super so no callback reaches the view after
        // destruction.
        loadDisposables.dispose()
        updatesObserver?.dispose()
        super.onDestroy()
    }

}
