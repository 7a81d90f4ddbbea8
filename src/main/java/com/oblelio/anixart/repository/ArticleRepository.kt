/*
 * Wraps the article endpoints: each call adds the stored session token, subscribes on the RxJava
 * IO scheduler and observes on the Android main thread. The API and prefs come in through the
 * constructor.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.ArticleApi
import com.oblelio.anixart.network.request.articles.ArticleCreateEditRequest
import com.oblelio.anixart.network.request.articles.ArticleEventRequest

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ArticleRepository(
    val articleApi: ArticleApi,
    val prefs: Prefs
) {
    fun getArticle(id: Long) =
        articleApi.article(id, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * repostArticleId and payload go into one ArticleCreateEditRequest unchanged, and a null
     * repostArticleId is passed through as is.
     */
    fun create(channelId: Long, repostArticleId: Long?, payload: Any?) =
        articleApi.create(channelId, ArticleCreateEditRequest(repostArticleId, payload), prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    fun getChannelArticles(page: Int, sort: Int, channelId: Long) =
        articleApi.articles(page, sort, channelId, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * The API takes the article id before the vote, the reverse of this method's parameters.
     */
    fun vote(vote: Int, id: Long) =
        articleApi.vote(id, vote, prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * articleIds is a Set, so one event cannot report the same article twice.
     */
    fun sendEvent(type: ArticleEventRequest.Type, entryPoint: ArticleEventRequest.EntryPoint, articleIds: Set<Long>) =
        articleApi.event(ArticleEventRequest(type, entryPoint, articleIds), prefs.getToken())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
}
