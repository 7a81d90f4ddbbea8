/*
 * Declares Retrofit endpoints for reading collections: one collection by id, the releases inside
 * it, and paged lists of collections, whether all of them, those that hold a given release, or
 * those of a profile. Each call returns an RxJava Observable that sends its request when
 * subscribed, and each one carries the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.collection.CollectionResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface CollectionApi {
    @GET("collection/{id}")
    fun collection(@Path("id") id: Long, @Query("token") token: String): Observable<CollectionResponse>

    /**
     * The path takes the release id first and then the page, so releaseCollections(7, 2, s, t)
     * requests collection/all/release/7/2?sort=s&token=t.
     */
    @GET("collection/all/release/{releaseId}/{page}")
    fun releaseCollections(@Path("releaseId") releaseId: Long, @Path("page") page: Int, @Query("sort") sort: Int, @Query("token") token: String): Observable<PageableResponse<Collection>>

    @GET("collection/{id}/releases/{page}")
    fun releases(@Path("id") id: Long, @Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Release>>

    @GET("collection/all/{page}")
    fun all(@Path("page") page: Int, @Query("sort") sort: Int, @Query("token") token: String): Observable<PageableResponse<Collection>>

    /**
     * Retrofit sends showHidden as the text true or false in the show_hidden parameter, placed
     * next to sort and token.
     */
    @GET("collection/all/profile/{profileId}/{page}")
    fun profileCollections(@Path("profileId") profileId: Long, @Path("page") page: Int, @Query("sort") sort: Int, @Query("show_hidden") showHidden: Boolean, @Query("token") token: String): Observable<PageableResponse<Collection>>
}
