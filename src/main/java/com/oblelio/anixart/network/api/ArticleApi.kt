/*
 * Declares the article endpoints for Retrofit. Each method becomes an HTTP call: path placeholders
 * are filled from @Path arguments, @Query arguments (the token among them) are appended to the
 * URL, and @Body request objects are serialized by the configured converter. Every call returns an
 * RxJava Observable that emits the decoded response, and the request is sent only once that
 * Observable is subscribed.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.request.articles.ArticleCreateEditRequest
import com.oblelio.anixart.network.request.articles.ArticleEventRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.articles.ArticleCreateEditResponse
import com.oblelio.anixart.network.response.articles.ArticleEditPinnedResponse
import com.oblelio.anixart.network.response.articles.ArticleMuteResponse
import com.oblelio.anixart.network.response.articles.ArticleResponse
import com.oblelio.anixart.network.response.articles.LatestArticleResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleApi {
    @GET("article/{id}")
    fun article(@Path("id") id: Long, @Query("token") token: String): Observable<ArticleResponse>

    /**
     * The article is created in the channel named in the path. edit reuses the same request type
     * but addresses the article by its own id.
     */
    @POST("article/create/{channelId}")
    fun create(@Path("channelId") channelId: Long, @Body request: ArticleCreateEditRequest, @Query("token") token: String): Observable<ArticleCreateEditResponse>

    @POST("article/edit/{id}")
    fun edit(@Path("id") id: Long, @Body request: ArticleCreateEditRequest, @Query("token") token: String): Observable<ArticleCreateEditResponse>

    /**
     * isPinned travels as a query flag, so this one endpoint both pins and unpins.
     */
    @POST("article/pin/{id}")
    fun editIsPinned(@Path("id") id: Long, @Query("isPinned") isPinned: Boolean, @Query("token") token: String): Observable<ArticleEditPinnedResponse>

    /**
     * mute and unmute share ArticleMuteResponse and differ only in the path.
     */
    @POST("article/mute/{id}")
    fun mute(@Path("id") id: Long, @Query("token") token: String): Observable<ArticleMuteResponse>

    @POST("article/unmute/{id}")
    fun unmute(@Path("id") id: Long, @Query("token") token: String): Observable<ArticleMuteResponse>

    @GET("article/latest")
    fun latestArticle(@Query("token") token: String): Observable<LatestArticleResponse>

    /**
     * The page is a path segment, and PageableResponse wraps one page of articles.
     */
    @GET("article/latest/all/{page}")
    fun latestArticles(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Article>>

    /**
     * sort and channelId are query parameters that narrow this paged list, while only the page is
     * part of the path.
     */
    @GET("article/all/{page}")
    fun articles(@Path("page") page: Int, @Query("sort") sort: Int, @Query("channelId") channelId: Long, @Query("token") token: String): Observable<PageableResponse<Article>>

    /** Channels the viewer may publish a repost in: their blog and the channels they administer. */
    @GET("article/repost/channels/{page}")
    fun repostChannels(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Channel>>

    /**
     * Unlike the other paged calls here, this one also sends count as a query parameter beside the
     * page.
     */
    @GET("article/reposts/{articleId}/{page}")
    fun reposts(@Path("articleId") articleId: Long, @Path("page") page: Int, @Query("count") count: Long, @Query("sort") sort: Int, @Query("token") token: String): Observable<PageableResponse<Article>>

    /**
     * The vote value is a path segment, so vote 1 on article 5 requests article/vote/5/1.
     */
    @POST("article/vote/{articleId}/{vote}")
    fun vote(@Path("articleId") articleId: Long, @Path("vote") vote: Int, @Query("token") token: String): Observable<Response>

    @GET("article/votes/{articleId}/{page}")
    fun votes(@Path("articleId") articleId: Long, @Path("page") page: Int, @Query("sort") sort: Int, @Query("token") token: String): Observable<PageableResponse<Profile>>

    @POST("article/delete/{id}")
    fun delete(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    /**
     * The event body is the only input besides the token, and the answer carries only the base
     * code.
     */
    @POST("article/event")
    fun event(@Body request: ArticleEventRequest, @Query("token") token: String): Observable<Response>
}
