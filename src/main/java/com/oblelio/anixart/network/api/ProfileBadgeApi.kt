/*
 * Declares Retrofit endpoints that page through badges, set one badge by id, and reset the choice.
 * Each call carries the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.profile.Badge
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileBadgeApi {
    @GET("profile/badge/all/{page}")
    fun all(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Badge>>

    @POST("profile/badge/set/{id}")
    fun set(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    /**
     * reset takes no id, unlike set.
     */
    @POST("profile/badge/reset")
    fun reset(@Query("token") token: String): Observable<Response>
}
