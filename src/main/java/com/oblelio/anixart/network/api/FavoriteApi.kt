/*
 * Declares Retrofit endpoints that add a release to the favorites, remove it, and page through the
 * favorites by a sort code. Each call sends the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.FavoritesResponse
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FavoriteApi {
    /**
     * add and delete both return FavoritesResponse.
     */
    @POST("favorite/add/{releaseId}")
    fun add(@Path("releaseId") releaseId: Long, @Query("token") token: String): Observable<FavoritesResponse>
    @POST("favorite/delete/{releaseId}")
    fun delete(@Path("releaseId") releaseId: Long, @Query("token") token: String): Observable<FavoritesResponse>

    @GET("favorite/all/{page}")
    fun all(@Path("page") page: Int, @Query("sort") sort: Int, @Query("token") token: String): Observable<PageableResponse<Release>>
}
