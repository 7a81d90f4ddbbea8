/*
 * Declares Retrofit endpoints that page through blocked profiles and add or remove one profile by
 * id. Adding and removing answer with the plain Response, and each call sends the token as a query
 * parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileBlockListApi {
    @GET("profile/blocklist/all/{page}")
    fun all(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Profile>>

    @POST("profile/blocklist/add/{profileId}")
    fun addToBlockList(@Path("profileId") profileId: Long, @Query("token") token: String): Observable<Response>

    @POST("profile/blocklist/remove/{profileId}")
    fun removeFromBlockList(@Path("profileId") profileId: Long, @Query("token") token: String): Observable<Response>
}
