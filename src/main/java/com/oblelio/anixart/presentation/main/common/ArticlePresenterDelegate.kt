/*
 * Handles the user actions shared by article feeds and batches article view reports to the server.
 * Feed items receive `listener`; its callbacks look up articles and channels in the presenter's
 * UiState, call repositories, post bus events or navigate through the View. View tracking uses two
 * maps: viewStartTimes records when timing began for an article, and seenArticles holds ids that
 * reached 2.5 s and await sending. startPolling drains seenArticles every 5 s. sendSeenViews stops
 * polling and sends the rest, and polling stays stopped until startPolling is called again.
 */
package com.oblelio.anixart.presentation.main.common

import android.os.SystemClock

import com.oblelio.anixart.network.request.articles.ArticleEventRequest
import com.oblelio.anixart.presentation.BasePresenter
import com.oblelio.anixart.utils.ArticlePreviewListener
import com.oblelio.anixart.utils.OnArticleVote
import com.oblelio.anixart.utils.OnBlogSubscriptionChange
import com.oblelio.anixart.utils.OnBottomSheetArticle
import com.oblelio.anixart.utils.OnChannelSubscriptionChange
import com.oblelio.anixart.utils.postEvent

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class ArticlePresenterDelegate(presenter: ArticleDelegateContract.Presenter) {

    /**
     * The constructor argument is cast to BasePresenter, so it must also extend BasePresenter or
     * construction throws ClassCastException. The private getter casts back on every read.
     */
    val basePresenter = presenter as BasePresenter<*, *>

    private val presenter: ArticleDelegateContract.Presenter
        get() = basePresenter as ArticleDelegateContract.Presenter

    /**
     * Holds the current interval subscription so that startPolling and sendSeenViews can dispose
     * it.
     */
    var pollingObserver: Disposable? = null
    /**
     * Maps article id to SystemClock.elapsedRealtime() when timing began. These are concurrent
     * maps because the polling loop reads and changes them on an io thread.
     */
    val viewStartTimes = ConcurrentHashMap<Long, Long>()
    /**
     * Used as a set: the keys are article ids waiting to be sent, and every value is true.
     */
    val seenArticles = ConcurrentHashMap<Long, Boolean>()

    /**
     * Moves every tracked article whose elapsed time reached the threshold from viewStartTimes to
     * seenArticles. Example: started at 10000 ms; at 12600 ms the duration is 2600 and the article
     * moves, while at 12400 ms the duration is 2400 and it stays tracked.
     */
    fun reportExpiredViews() {
        val now = SystemClock.elapsedRealtime()
        val iterator = viewStartTimes.entries.iterator()

        while (iterator.hasNext()) {
            val entry = iterator.next()
            val articleId = entry.key
            val duration = (now - entry.value).toInt()

            // An article counts as viewed once it has been visible for at least 2.5 s
            if (duration >= 2500) {
                // Removing through the iterator is allowed on ConcurrentHashMap, and it stops the
                // entry from being counted again on the next pass.
                iterator.remove()
                seenArticles[articleId] = true

                val channelName = (presenter.state.getArticle(articleId)?.channel)?.title
                // Logs whole seconds, so 2600 ms prints 2s. The name is null when the article is
                // unknown or has no channel.
                println("[!!!!] VIEW $channelName seen for ${duration / 1000}s")
            }
        }
    }

    fun startPolling() {
        // Returns before disposing, so for unauthorized users an existing subscription is left
        // running.
        if (!presenter.state.isAuthorized) return
        // Disposing first keeps at most one polling loop alive when startPolling is called
        // repeatedly.
        pollingObserver?.dispose()
        pollingObserver = Observable.interval(5, TimeUnit.SECONDS)
                .observeOn(Schedulers.io())
                .map {
                    // Each tick first promotes expired views, so the batch includes articles that
                    // crossed 2.5 s since the last tick.
                    reportExpiredViews()
                    seenArticles.isNotEmpty()
                }
                .filter { it }
                .concatMapCompletable {
                    // Snapshots the ids, then removes them from the map so later views go into
                    // the next batch.
                    val batch = seenArticles.keys.toSet()
                    batch.forEach { seenArticles.remove(it) }

                    // The response items are ignored and only completion or error matters.
                    // concatMap keeps batches sequential, so a slow request delays the next batch
                    // instead of overlapping it.
                    return@concatMapCompletable presenter.articleRepository
                            .sendEvent(ArticleEventRequest.Type.VIEW, presenter.state.entryPoint, batch)
                            .ignoreElements()
                            .doOnError {
                                // On failure the ids go back into seenArticles for the next tick,
                                // and onErrorComplete keeps the interval alive. The retryWhen
                                // below resubscribes after 30 s for errors that still reach it.
                                batch.forEach { seenArticles[it] = true }
                            }
                            .onErrorComplete()
                }
                .retryWhen { errors ->
                    errors.flatMap { Flowable.timer(30, TimeUnit.SECONDS) }
                }
                .subscribe(
                        { },
                        { }
                )
    }

    /**
     * Flushes at once: it stops polling, promotes expired entries, then sends all pending ids in
     * one request. Errors are ignored, and this path does not check isAuthorized.
     */
    fun sendSeenViews() {
        pollingObserver?.dispose()

        reportExpiredViews()

        val batch = seenArticles.keys.toSet()
        seenArticles.clear()

        if (batch.isNotEmpty()) {
            presenter.articleRepository
                .sendEvent(ArticleEventRequest.Type.VIEW, presenter.state.entryPoint, batch)
                .subscribe(
                    { },
                    { }
                )
        }
    }

    /**
     * A single ArticlePreviewListener for article items. Callbacks that look up an article or
     * channel by id return silently when the lookup gives null.
     */
    val listener = object : ArticlePreviewListener {
        override fun onVote(vote: Int, id: Long) {
            // Guests get the login prompt and no request is sent.
            if (presenter.prefs.isGuest()) {
                presenter.view.showLoginRequired()
            } else {
                val article = presenter.state.getArticle(id) ?: return
                val repository = presenter.articleRepository
                // Votes through the API with the stored token and handles the result on the main
                // thread. Success posts OnArticleVote(id, vote); code 2 shows the negative-limit
                // message, code 402 the vote ban, and any other code or a network error calls
                // onFailed.
                repository.articleApi.vote(article.id, vote, repository.prefs.getToken())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response ->
                                    when {
                                        response.isSuccess -> postEvent(OnArticleVote(id, vote))
                                        response.code == 2 -> presenter.view.showVoteNegativeLimit()
                                        response.code == 402 -> presenter.view.showVoteBanned()
                                        else -> presenter.view.onFailed()
                                    }
                                },
                                { presenter.view.onFailed() }
                        )
            }
        }

        override fun onDismissed(id: Long) {}

        override fun onCommentsOpen(id: Long) {
            presenter.view.openArticleComments(id)
        }

        override fun onCommentsClick(id: Long) {
            presenter.view.openArticleDetails(id)
        }

        override fun onChannelClick(id: Long) {
            if (presenter.prefs.isGuest()) {
                presenter.view.showLoginRequired()
            } else {
                val channel = presenter.state.getChannel(id) ?: return
                // A blog channel is followed by sending a friend request to blogProfileId, and a
                // regular channel through channelRepository.subscribe. Both post an event carrying
                // the channel and whether the call succeeded. A blog without a profile id does
                // nothing.
                if (channel.isBlog) {
                    val profileId = channel.blogProfileId
                    if (profileId != null) {
                        presenter.profileRepository.sendFriendRequest(profileId)
                                .subscribe(
                                        { response ->
                                            postEvent(OnBlogSubscriptionChange(channel, response.isSuccess))
                                        },
                                        { presenter.view.onFailed() }
                                )
                    }
                } else {
                    presenter.channelRepository.subscribe(channel.id)
                            .subscribe(
                                    { result ->
                                        postEvent(OnChannelSubscriptionChange(channel, result.isSuccess))
                                    },
                                    { presenter.view.onFailed() }
                            )
                }
            }
        }

        override fun onProfileClick(id: Long) {
            presenter.view.openProfile(id)
        }

        override fun onArticleOpen(id: Long) {
            if (presenter.prefs.isGuest()) {
                presenter.view.showLoginRequired()
            } else {
                val article = presenter.state.getArticle(id) ?: return
                val repostedArticle = article.repostArticle
                // When the article's payload is empty and it has a repostArticle, the reposted
                // article is opened instead of this one.
                if (article.payload!!.isEmpty() && repostedArticle != null) {
                    presenter.view.openArticle(repostedArticle.id)
                } else {
                    presenter.view.openArticle(id)
                }
            }
        }

        // Sends the OPEN event fire-and-forget for authorized users only, then navigates whatever
        // the send's outcome or the authorization.
        override fun onArticleDetailsOpen(id: Long) {
            if (presenter.state.isAuthorized) {
                presenter.articleRepository
                        .sendEvent(ArticleEventRequest.Type.OPEN, presenter.state.entryPoint, setOf(id))
                        .subscribe(
                                { },
                                { }
                        )
            }
            presenter.view.openArticleDetails(id)
        }

        override fun onArticleLiked(id: Long) {
            val article = presenter.state.getArticle(id) ?: return
            // Starts timing for the article; calling again resets the start time.
            viewStartTimes[article.id] = SystemClock.elapsedRealtime()
        }

        // Stops timing and marks the article seen only if it was tracked for at least 2500 ms;
        // shorter intervals are dropped. Example: started at 5000 ms and ended at 6200 ms gives
        // 1200, so it is not counted. If reportExpiredViews already moved the id, remove returns
        // null and nothing happens.
        override fun onArticleOpened(id: Long) {
            val article = presenter.state.getArticle(id) ?: return
            val startTime = viewStartTimes.remove(id) ?: return

            val duration = (SystemClock.elapsedRealtime() - startTime).toInt()

            if (duration >= 2500) {
                // channelName is null if the article has no channel.
                val channelName = article.channel?.title
                println("[0] VIEW $channelName, seen for ${duration / 1000}s")
                seenArticles[id] = true
            }
        }

        override fun onMoreOptions(id: Long) {
            val article = presenter.state.getArticle(id) ?: return
            // Hands the article and the edit and report permissions from state to whichever
            // subscriber shows the bottom sheet.
            postEvent(OnBottomSheetArticle(article, presenter.state.canEditArticle(), presenter.state.canReportArticle()))
        }

        override fun onExternalLink(url: String, service: String, webUrl: String?) {
            presenter.view.openExternalLink(url, service, webUrl)
        }

        override fun onTagClick(tag: String) {
            presenter.view.openTag(tag)
        }

        override fun onChannelOpen(id: Long) {
            val channel = presenter.state.getChannel(id) ?: return
            // Blogs open as profiles and other channels as channel screens; both use
            // blogOrChannelId.
            if (channel.isBlog) {
                presenter.view.openProfile(channel.blogOrChannelId)
            } else {
                presenter.view.openChannel(channel.blogOrChannelId)
            }
        }
    }
}
