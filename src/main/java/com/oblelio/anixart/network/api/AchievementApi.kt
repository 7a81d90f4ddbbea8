/*
 * Retrofit interface that fetches one achievement by id as a plain Response, with the token sent
 * as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.Response
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface AchievementApi {
    @GET("achievement/get/{id}")
    fun getAchievement(@Path("id") id: Long, @Query("token") token: String): Observable<Response>
}
