/*
 * Drives a feed tab that shows the user's subscribed channels with their articles or, when the
 * server reports zero subscriptions, a paged list of recommended channels with no articles.
 * loadFeed requests the own channel and the subscription count, then either recommendations or
 * subscriptions plus the first article page, and writes the combined result into uiLogic before
 * rendering through updateItems. uiLogic.subscriptionCount, set during loadFeed, selects the mode
 * that every other method checks. loadMoreArticles pages further recommendations or defers to
 * loadArticles, while isChannelSubscribed, onChannelSubscribed and updateFooter keep the channel
 * list, continueCount and the continue button in step after subscription changes.
 */
package com.oblelio.anixart.presentation.main.feed.my

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.network.request.articles.ArticlesFilterRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.channels.ChannelResponse
import com.oblelio.anixart.network.response.feed.SubscriptionCountResponse
import com.oblelio.anixart.presentation.main.feed.FeedTabPresenter
import com.oblelio.anixart.ui.controller.main.feed.state.my.MyFeedUiControllerState
import com.oblelio.anixart.ui.logic.main.feed.my.MyFeedTabUiLogic
import app.dispatch.ActionDispatcher
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.internal.disposables.DisposableHelper
import io.reactivex.internal.functions.Functions
import io.reactivex.internal.observers.LambdaObserver
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState

@InjectViewState
class MyFeedTabPresenter : FeedTabPresenter<MyFeedTabUiLogic, MyFeedTabView>(
    MyFeedTabUiLogic()
) {

    /**
     * Observer of the most recent loadFeed stream, kept so the next call can dispose it; null
     * before the first load.
     */
    var feedObserver: LambdaObserver<Triple<ChannelResponse, PageableResponse<Channel>, PageableResponse<Article>>>? = null

    /**
     * Returns whether the channel was in the list. With subscriptions, an unsubscribed or deleted
     * channel is removed; otherwise the entry is replaced. Example: with subscriptionCount 0 and
     * three recommendations, two marked subscribed, continueCount becomes 2 and the continue
     * button appears.
     */
    override fun isChannelSubscribed(channel: Channel): Boolean {
        val found: Boolean
        if (uiLogic.subscriptionCount != 0 && (!channel.isSubscribed || channel.isDeleted)) {
            // in the subscription list, unsubscribed or deleted channels are removed
            val index = uiLogic.channels.indexOfFirst { it.id == channel.id }
            if (index >= 0) {
                uiLogic.channels.removeAt(index)
                // A removed channel cannot stay the active filter, so the filter is cleared with
                // it.
                if (uiLogic.channelFilter?.id == channel.id) uiLogic.channelFilter = null
            }
            found = index >= 0
        } else {
            // otherwise the channel is updated in place
            val index = uiLogic.channels.indexOfFirst { it.id == channel.id }
            if (index >= 0) {
                uiLogic.channels[index] = channel
            }
            found = index >= 0
        }
        if (found) {
            val subscribedCount = uiLogic.channels.count { it.isSubscribed }
            // In recommendation mode the count of subscribed entries replaces continueCount
            // instead of incrementing it, so repeated events for one channel are not counted
            // twice.
            if (uiLogic.subscriptionCount == 0) {
                uiLogic.continueCount = subscribedCount
                updateFooter()
                return found
            }
            // No subscribed channel left in the list means subscription mode no longer applies, so
            // the whole feed is reloaded and false is returned.
            if (subscribedCount == 0) {
                reloadFeed()
                return false
            }
        }
        return found
    }

    override fun updateItems(animate: Boolean) {
        // Builds a full snapshot of uiLogic and prefs on every call, so any uiLogic change shows
        // only after this runs.
        val state = MyFeedUiControllerState(
            title = uiLogic.blog?.avatar ?: "https://cdn.example/avatars/no_avatar.jpg",
            channel = uiLogic.channelFilter,
            dateFilter = uiLogic.currentFilter,
            channels = uiLogic.channels,
            articles = uiLogic.articles,
            isGuest = prefs.isGuest,
            isOwn = false,
            // Until the first page arrives the list shows a loading row in place of articles
            isArticlesHidden = !uiLogic.articlesLoaded,
            isLoading = uiLogic.hasMore,
            hasError = uiLogic.loadFailed,
            profileId = prefs.profileId,
            // Mode 0 lists recommendations while there are no subscriptions
            feedMode = if (uiLogic.subscriptionCount == 0) 0 else 1,
            // Recommendations subscribed to so far switch the card's texts
            subscriptionCount = uiLogic.continueCount
        )
        // The expanded-article set is assigned after construction so expanded items keep their
        // state across re-renders.
        state.expandedArticles = uiLogic.expandedArticles
        uiController.setData(state, listener)
    }

    /**
     * Without a channel filter the general feed endpoint is used with the date filter, subscribed
     * on the io scheduler and observed on the main thread. With a filter, that channel's articles
     * come from the repository. The !! relies on the branch check because channelFilter is a
     * mutable property.
     */
    override fun createArticlesObservable(page: Int): Observable<PageableResponse<Article>> {
        return if (uiLogic.channelFilter == null) {
            val request = ArticlesFilterRequest(null, uiLogic.currentFilter)
            feedRepository.feedApi.feed(page, request, feedRepository.prefs.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            articleRepository.getChannelArticles(page, uiLogic.currentFilter, uiLogic.channelFilter!!.id)
        }
    }

    override fun loadFeed(showProgress: Boolean, showRefresh: Boolean) {
        // cancel last request
        val lastObserver = feedObserver
        // Disposing the previous stream stops an older response from overwriting the state of a
        // newer load.
        if (lastObserver != null && !lastObserver.isDisposed) {
            DisposableHelper.dispose(lastObserver)
        }

        // combine all observables
        val config = Observable.combineLatest(

            channelRepository.getOwnChannel(prefs.isAuthorized()),
            channelRepository.channelApi
                .subscriptionCount(channelRepository.prefs.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response: SubscriptionCountResponse ->
                    uiLogic.subscriptionCount = response.subscriptionCount
                    // continueCount is reset to the server count on each load, dropping
                    // subscriptions counted locally.
                    uiLogic.continueCount = response.subscriptionCount
                    if (uiLogic.subscriptionCount == 0) {
                        // With no subscriptions there is no article feed, so page 0 of
                        // recommendations is paired with an empty article page.
                        Observables.zip(
                            channelRepository.channelApi.recommendations(0, channelRepository.prefs.token)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()),

                            Observable.just(PageableResponse<Article>())
                        )
                    } else {
                        // With subscriptions, page 0 of the subscription list is paired with the
                        // first article page for the current filters.
                        Observables.zip(
                            channelRepository.channelApi
                                .subscriptions(0, channelRepository.prefs.token)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread()),

                            createArticlesObservable(0)
                        )
                    }
                },

            BiFunction { a: ChannelResponse, b: Pair<PageableResponse<Channel>, PageableResponse<Article>> ->
                Triple(a, b.first, b.second)
            }
        )
            // prepare loading screen
            .doOnSubscribe {
                // Progress and refresh indicators are chosen by the caller and shown only when the
                // stream is subscribed.
                if (showProgress) viewState.showProgressView()
                if (showRefresh) viewState.showRefreshView()
            }
            // run once the stream has terminated
            .doAfterTerminate(ActionDispatcher(this, 2))
            // subscribe to observer
            .subscribeWith(LambdaObserver<Triple<ChannelResponse, PageableResponse<Channel>, PageableResponse<Article>>>(
                Consumer {
                    val response = it.first
                    val items = it.second.content.toMutableList()
                    val articles = it.third.content.toMutableList()
                    val channel = response.channel
                    // The user's own channel is put first only in subscription mode, so the
                    // recommendations list and its page size count stay unaffected.
                    if (channel != null && uiLogic.subscriptionCount != 0) {
                        items.add(0, channel)
                    }

                    // The list content is replaced below, so endless scrolling starts again from
                    // its first page.
                    viewState.resetEndlessScrollState()
                    if (uiLogic.articlesLoaded) uiLogic.clearArticles()

                    uiLogic.blog = channel
                    if (uiLogic.channelsLoaded) uiLogic.channels.clear()
                    uiLogic.channels.addAll(items)
                    uiLogic.channelsLoaded = true

                    // init articles
                    uiLogic.addArticles(articles)
                    uiLogic.articlesLoaded = true

                    // 25 articles (or 30 recommendations) counts as a full page here, so fewer
                    // means no further page is requested.
                    uiLogic.hasMore = if (uiLogic.subscriptionCount == 0) items.size >= 30 else articles.size >= 25
                    uiLogic.loadFailed = false
                    updateItems(false)
                    updateFooter()
                },
                Consumer<Throwable> {
                    it.printStackTrace()
                    // Failing sets hasMore to false so no further page is requested, and
                    // loadFailed lets the list show an error row.
                    uiLogic.hasMore = false
                    uiLogic.loadFailed = true
                    // With nothing rendered yet the whole view shows the failure state; otherwise
                    // the existing items stay and only the footer row changes.
                    if (uiController.isEmpty()) {
                        viewState.onFailed()
                    } else {
                        updateItems(false)
                    }
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            ))

        feedObserver = config
    }


    override fun loadMoreArticles() {
        // In recommendation mode the next recommendation page at uiLogic.page is appended to the
        // channel list; otherwise article paging is handled by loadArticles.
        if (uiLogic.subscriptionCount == 0) {
            // if no sub list, load recommendations
            channelRepository.channelApi.recommendations(uiLogic.page, channelRepository.prefs.token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    LambdaObserver<PageableResponse<Channel>>(
                        Consumer {
                            val items = it.content
                            if (!uiLogic.channelsLoaded) {
                                if (uiLogic.channelsLoaded) uiLogic.channels.clear()
                                uiLogic.channels.addAll(items)

                                uiLogic.channelsLoaded = true
                            } else uiLogic.channels.addAll(items)


                            println("LOAD NEXT PAGE ${uiLogic.page} = ${items.map { it.title }}")
                            // Fewer than 30 recommendations on this page ends paging.
                            uiLogic.hasMore = items.size >= 30
                            uiLogic.loadFailed = false
                            updateItems(false)
                        },
                        Consumer<Throwable> {
                            it.printStackTrace()
                            uiLogic.hasMore = false
                            uiLogic.loadFailed = true
                            if (uiController.isEmpty()) {
                                viewState.onFailed()
                            } else {
                                updateItems(false)
                            }
                        },
                        Functions.EMPTY_ACTION,
                        Functions.emptyConsumer()
                    )
                )
        } else loadArticles(false)
    }


    /**
     * Counts a new subscription so the continue button can appear in recommendation mode.
     */
    override fun onChannelSubscribed() {
        uiLogic.continueCount++
        updateFooter()
    }

    fun updateFooter() {
        // The continue button shows only while the feed lists recommendations and at least one has
        // been subscribed to.
        if (uiLogic.subscriptionCount == 0 && uiLogic.continueCount > 0) {
            viewState.showContinueButton()
        } else viewState.hideContinueButton()
    }
}
