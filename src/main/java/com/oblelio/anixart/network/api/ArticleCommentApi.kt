/*
 * Maps the article comment endpoints to RxJava Observables. Reads come back either as single
 * comments or as PageableResponse pages, both typed with ArticleComment, or as pages of Profile
 * voters. Writes send request bodies or path values, and every call carries the token as a query
 * parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.comment.article.ArticleComment
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.request.comments.CommentAddRequest
import com.oblelio.anixart.network.request.comments.CommentEditRequest
import com.oblelio.anixart.network.request.comments.CommentProcessRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.comments.CommentAddResponse
import com.oblelio.anixart.network.response.comments.CommentDeleteResponse
import com.oblelio.anixart.network.response.comments.CommentEditResponse
import com.oblelio.anixart.network.response.comments.CommentResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleCommentApi {
    @GET("article/comment/{id}")
    fun comment(@Path("id") id: Long, @Query("token") token: String): Observable<CommentResponse<ArticleComment>>

    /**
     * Here page and sort are both query parameters, so the path holds only the id.
     */
    @GET("article/comment/all/{id}")
    fun comments(@Path("id") id: Long, @Query("sort") sort: Int, @Query("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ArticleComment>>

    @POST("article/comment/delete/{id}")
    fun delete(@Path("id") id: Long, @Query("token") token: String): Observable<CommentDeleteResponse>

    @POST("article/comment/edit/{id}")
    fun edit(@Path("id") id: Long, @Body request: CommentEditRequest, @Query("token") token: String): Observable<CommentEditResponse>

    /**
     * Only the base Response comes back, so the caller can read just its code.
     */
    @POST("article/comment/process/{id}")
    fun process(@Path("id") id: Long, @Body request: CommentProcessRequest, @Query("token") token: String): Observable<Response>

    /**
     * Here the page moves into the path while sort stays a query parameter.
     */
    @GET("article/comment/profile/{id}/{page}")
    fun profileComments(@Path("id") id: Long, @Path("page") page: Int, @Query("sort") sort: Int, @Query("token") token: String): Observable<PageableResponse<ArticleComment>>

    /**
     * The vote is a path segment, so comment 7 with vote 2 requests article/comment/vote/7/2.
     */
    @POST("article/comment/vote/{id}/{vote}")
    fun vote(@Path("id") id: Long, @Path("vote") vote: Int, @Query("token") token: String): Observable<Response>

    /**
     * Replies follow the same shape as comments: the id is in the path, and page and sort are
     * query parameters.
     */
    @GET("article/comment/replies/{id}")
    fun replies(@Path("id") id: Long, @Query("sort") sort: Int, @Query("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ArticleComment>>

    @GET("article/comment/votes/{id}")
    fun votes(@Path("id") id: Long, @Query("sort") sort: Int, @Query("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Profile>>

    @POST("article/comment/add/{id}")
    fun add(@Path("id") id: Long, @Body request: CommentAddRequest, @Query("token") token: String): Observable<CommentAddResponse<ArticleComment>>

    /**
     * Takes no page or sort, so each call yields a single PageableResponse for the article.
     */
    @GET("article/comment/popular/{articleId}")
    fun commentsPopular(@Path("articleId") articleId: Long, @Query("token") token: String): Observable<PageableResponse<ArticleComment>>
}
