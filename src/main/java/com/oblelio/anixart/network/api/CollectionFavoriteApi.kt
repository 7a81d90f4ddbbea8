/*
 * Declares Retrofit endpoints that add a collection to the user's favorites, remove it, and page
 * through the favorites. Each call sends the token as a query parameter and returns an Observable.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.collection.FavoriteCollectionDeleteResponse
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CollectionFavoriteApi {
    @POST("collection/favorite/add/{collectionId}")
    fun add(@Path("collectionId") collectionId: Long, @Query("token") token: String): Observable<Response>

    /**
     * Add answers with the plain Response, but delete answers with its own
     * FavoriteCollectionDeleteResponse type.
     */
    @POST("collection/favorite/delete/{collectionId}")
    fun delete(@Path("collectionId") collectionId: Long, @Query("token") token: String): Observable<FavoriteCollectionDeleteResponse>

    @GET("collection/favorite/all/{page}")
    fun all(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Collection>>
}
