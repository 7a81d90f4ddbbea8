/*
 * Retrofit calls for article suggestions, which reuse the article types: a single suggestion reads
 * as ArticleResponse, create and edit answer with ArticleCreateEditResponse, and the list comes
 * back as a PageableResponse of Article. Each call sends the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.request.articles.suggestions.ArticleSuggestionCreateEditRequest
import com.oblelio.anixart.network.request.articles.suggestions.ArticleSuggestionsFilterRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.articles.ArticleCreateEditResponse
import com.oblelio.anixart.network.response.articles.ArticleResponse
import com.oblelio.anixart.network.response.articles.ArticleSuggestionPublishResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleSuggestionApi {
    @GET("article/suggestion/{id}")
    fun articleSuggestion(@Path("id") id: Long, @Query("token") token: String): Observable<ArticleResponse>

    /**
     * A suggestion is created against a channel id, while edit addresses the suggestion by its own
     * id.
     */
    @POST("article/suggestion/create/{channelId}")
    fun create(@Path("channelId") channelId: Long, @Body request: ArticleSuggestionCreateEditRequest, @Query("token") token: String): Observable<ArticleCreateEditResponse>

    @POST("article/suggestion/edit/{id}")
    fun edit(@Path("id") id: Long, @Body request: ArticleSuggestionCreateEditRequest, @Query("token") token: String): Observable<ArticleCreateEditResponse>

    /**
     * Uses POST so the filter can travel in the request body, while the page stays in the path.
     */
    @POST("article/suggestion/all/{page}")
    fun articleSuggestions(@Path("page") page: Int, @Body request: ArticleSuggestionsFilterRequest, @Query("token") token: String): Observable<PageableResponse<Article>>

    @POST("article/suggestion/delete/{id}")
    fun delete(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    /**
     * Publishing answers with its own ArticleSuggestionPublishResponse rather than the shared
     * article types.
     */
    @POST("article/suggestion/publish/{id}")
    fun publish(@Path("id") id: Long, @Query("token") token: String): Observable<ArticleSuggestionPublishResponse>
}
