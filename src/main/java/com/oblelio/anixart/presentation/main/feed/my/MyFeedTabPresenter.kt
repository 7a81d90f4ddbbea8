package com.oblelio.anixart.presentation.main.feed.my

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
     * Kept so the next loadFeed can cancel a request still in flight.
     */
    var feedObserver: LambdaObserver<Triple<ChannelResponse, PageableResponse<Channel>, PageableResponse<*>>>? = null

    override fun isChannelSubscribed(channel: Channel): Boolean {
        val logic = this.logic
        val found: Boolean
        // With subscriptions, the list holds only subscribed channels, so a channel that was
        // unsubscribed or deleted is removed rather than updated.
        if (logic.subscriptionCount != 0 && (!channel.isSubscribed || channel.isDeleted)) {
            // in the subscription list, unsubscribed or deleted channels are removed
            val index = logic.channels.indexOfFirst { it.id == channel.id }
            if (index >= 0) {
                logic.channels.removeAt(index)
                // A removed channel cannot stay selected, so the filter falls back to the whole
                // feed.
                if (logic.selectedChannel?.id == channel.id) logic.selectedChannel = null
            }
            found = index >= 0
        } else {
            // otherwise the channel is updated in place
            val index = logic.channels.indexOfFirst { it.id == channel.id }
            if (index >= 0) {
                logic.channels[index] = channel
            }
            found = index >= 0
        }
        if (found) {
            val subscribedCount = logic.channels.count { it.isSubscribed }
            // With no subscriptions the list shows recommendations, and continueCount tracks how
            // many of them are now subscribed, which drives the Continue button.
            if (logic.subscriptionCount == 0) {
                logic.continueCount = subscribedCount
                updateFooter()
                return found
            }
            // Losing the last subscription means the list is empty, so the feed is reloaded to
            // switch to recommendations, and false is returned.
            if (subscribedCount == 0) {
                reload()
                return false
            }
        }
        return found
    }

    override fun updateItems(force: Boolean) {
        val state = MyFeedUiControllerState(
            photoUrl = logic.ownChannel?.avatar ?: "https://cdn.example/avatars/no_avatar.jpg",
            channel = logic.selectedChannel,
            currentFilter = logic.currentFilter,
            data = logic.channels,
            hidden = logic.hidden,
            allowArticlesAction = prefs.isArticlesActionAllowed(),
            allowHideAction = prefs.isHideActionAllowed(),
            force = force,
            isNextPageLoading = logic.canLoadMore,
            isLoadingFailed = logic.loadingFailed,
            isLogged = prefs.isAuthorized(),
            subsCount = logic.subscriptionCount,
            continueCount = logic.continueCount
        )
        uiController.setData(state, listener)
    }

    override fun createArticlesObservable(page: Int): Observable<*> {
        // With no selected channel the general feed is requested; otherwise articles come only
        // from the selected channel.
        return if (logic.selectedChannel == null) {
            val request = ArticlesFilterRequest(null, logic.currentFilter)
            feedRepository.feedApi.feed(page, request, feedRepository.prefs.getToken())
                .subscribeOn(Schedulers.b)
                .observeOn(AndroidSchedulers.mainThread())
        } else {
            articleRepository.getChannelArticles(page, logic.currentFilter, logic.selectedChannel!!.id)
        }
    }

    override fun loadFeed(showRefreshing: Boolean, instantly: Boolean) {
        // cancel last request
        val lastObserver = feedObserver
        // Disposing the previous request keeps a slower, older response from overwriting the list
        // after a reload.
        if (lastObserver != null && !lastObserver.isDisposed) {
            DisposableHelper.dispose(lastObserver)
        }

        // combine all observables
        val config = Observable.combineLatest(

            channelRepository.getOwnChannel(prefs.isAuthorized()),
            channelRepository.channelApi
                .subscriptionCount(channelRepository.prefs.getToken())
                .subscribeOn(Schedulers.b)
                .observeOn(AndroidSchedulers.mainThread())
                .d { response: SubscriptionCountResponse ->
                    logic.subscriptionCount = response.subscriptionCount
                    // continueCount starts from the server's count; onChannelSubscribed and
                    // isChannelSubscribed adjust it afterwards.
                    logic.continueCount = response.subscriptionCount
                    // Zero subscriptions pairs recommendations page 0 with an empty page, so no
                    // articles load until the user subscribes to something.
                    if (logic.subscriptionCount == 0) {
                        Observables.a(
                            channelRepository.channelApi.recommendations(0, channelRepository.prefs.getToken())
                                .subscribeOn(Schedulers.b)
                                .observeOn(AndroidSchedulers.mainThread()),

                            Observable.just(PageableResponse())
                        )
                    } else {
                        Observables.a(
                            channelRepository.channelApi
                                .subscriptions(0, channelRepository.prefs.getToken())
                                .subscribeOn(Schedulers.b)
                                .observeOn(AndroidSchedulers.mainThread()),

                            createArticlesObservable(0)
                        )
                    }
                },

            BiFunction { a: ChannelResponse, b: Pair<PageableResponse<Channel>, PageableResponse<*>> ->
                Triple(a, b.first, b.second)
            }
        )
            // prepare loading screen
            .doOnSubscribe {
                if (showRefreshing) viewState.showProgressView()
                if (instantly) viewState.showRefreshView()
            }
            // run once the stream has terminated
            .doAfterTerminate(ActionDispatcher(this, 2))
            // subscribe to observer
            .subscribeWith(LambdaObserver<Triple<ChannelResponse, PageableResponse<Channel>, PageableResponse<*>>>(
                Consumer {
                    val response = it.first
                    val items = it.second.content.toMutableList()
                    val articles = it.third.content.toMutableList()
                    val channel = response.channel
                    // The own channel is put first only when the user has subscriptions; in
                    // recommendation mode it is stored but not listed.
                    if (channel != null && logic.subscriptionCount != 0) {
                        items.add(0, channel)
                    }

                    viewState.resetEndlessScrollState()
                    if (logic.articlesLoaded) logic.resetArticles()

                    logic.ownChannel = channel
                    // On reload the list is cleared first, so items are replaced rather than
                    // appended twice.
                    if (logic.channelsLoaded) logic.channels.clear()
                    logic.channels.addAll(items)
                    logic.channelsLoaded = true

                    // init articles
                    logic.addArticles(articles)
                    logic.articlesLoaded = true

                    // 25 articles counts as a full page here, so fewer than 25 means no further
                    // page is requested.
                    logic.canLoadMore = articles.size >= 25
                    logic.loadingFailed = false
                    updateItems(false)
                    updateFooter()
                },
                Consumer<Throwable> {
                    it.printStackTrace()
                    logic.canLoadMore = false
                    logic.loadingFailed = true
                    // With nothing shown, a full failure screen replaces the list; otherwise the
                    // loaded items stay and only the footer reflects the failure.
                    if (uiController.isEmpty()) {
                        viewState.onFailed()
                    } else {
                        updateItems(false)
                    }
                },
                Functions.EMPTY_ACTION,
                Functions.emptyConsumer()
            ))

        // Stored for cancellation by the next loadFeed call.
        feedObserver = config
    }


    override fun loadMoreArticles() {
        // In recommendation mode, paging loads more channels; otherwise it loads more articles.
        if (logic.subscriptionCount == 0) {
            // if no sub list, load recommendations
            channelRepository.channelApi.recommendations(logic.page, channelRepository.prefs.getToken())
                .subscribeOn(Schedulers.b)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    LambdaObserver<PageableResponse<Channel>>(
                        Consumer {
                            val items = it.content
                            if (!logic.channelsLoaded) {
                                if (logic.channelsLoaded) logic.channels.clear()
                                logic.channels.addAll(items)

                                logic.channelsLoaded = true
                            } else logic.channels.addAll(items)


                            println("LOAD NEXT PAGE ${logic.page} = ${items.map { it.title }}")
                            // Recommendation pages count as full at 30 items, unlike the 25 used
                            // for articles.
                            logic.canLoadMore = items.size >= 30
                            logic.loadingFailed = false
                            updateItems(false)
                        },
                        Consumer<Throwable> {
                            it.printStackTrace()
                            logic.canLoadMore = false
                            logic.loadingFailed = true
                            // As on first load, failure replaces the screen only when nothing is
                            // shown yet.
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


    override fun onChannelSubscribed() {
        // Each subscription from the recommendation list raises the count that enables Continue.
        logic.continueCount++
        updateFooter()
    }

    fun updateFooter() {
        // The Continue button appears only in recommendation mode after at least one channel is
        // subscribed.
        if (logic.subscriptionCount == 0 && logic.continueCount > 0) {
            viewState.showContinueButton()
        } else viewState.hideContinueButton()
    }
}
