/*
 * Declares the two POST calls that add a video to favourites or remove it; the id rides in the
 * path, and both answer with FavoritesResponse.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.FavoritesResponse
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReleaseVideoFavoriteApi {
    @POST("release/video/favorite/add/{videoId}")
    fun add(@Path("videoId") videoId: Long, @Query("token") token: String): Observable<FavoritesResponse>
    @POST("release/video/favorite/delete/{videoId}")
    fun delete(@Path("videoId") videoId: Long, @Query("token") token: String): Observable<FavoritesResponse>
}
