/*
 * Declares one Retrofit endpoint that pages through the releases related to an id; for example,
 * releases(8, 1, t) requests related/8/1?token=t.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface RelatedApi {
    @GET("related/{id}/{page}")
    fun releases(@Path("id") id: Long, @Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Release>>
}
