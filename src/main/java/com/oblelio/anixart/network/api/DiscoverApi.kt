/*
 * Declares Retrofit endpoints for discover content: paged lists of recommended and watching
 * releases, plus unpaged lists of interesting items, discussed releases, comments and collections.
 * Every call sends the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.release.Interesting
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DiscoverApi {
    @GET("discover/recommendations/{page}")
    fun recommendations(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Release>>

    @GET("discover/watching/{page}")
    fun watching(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Release>>

    /**
     * The next four calls take no page, yet they still decode into PageableResponse, the same
     * shape the paged lists use.
     */
    @GET("discover/interesting")
    fun interesting(@Query("token") token: String): Observable<PageableResponse<Interesting>>

    @GET("discover/discussing")
    fun discussing(@Query("token") token: String): Observable<PageableResponse<Release>>

    @GET("discover/comments")
    fun comments(@Query("token") token: String): Observable<PageableResponse<ReleaseComment>>

    @GET("discover/collections")
    fun collections(@Query("token") token: String): Observable<PageableResponse<Collection>>
}
