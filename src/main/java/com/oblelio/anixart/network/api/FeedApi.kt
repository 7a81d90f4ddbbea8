/*
 * Declares one Retrofit endpoint that fetches a page of articles. The filter is serialized as the
 * ArticlesFilterRequest body of a POST, the page is a path segment and the token is a query
 * parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.network.request.articles.ArticlesFilterRequest
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FeedApi {
    @POST("feed/{page}")
    fun feed(@Path("page") page: Int, @Body request: ArticlesFilterRequest, @Query("token") token: String): Observable<PageableResponse<Article>>
}
