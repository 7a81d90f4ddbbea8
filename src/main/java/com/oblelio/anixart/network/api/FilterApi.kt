/*
 * Declares one Retrofit endpoint that returns a page of releases matching a FilterRequest, which
 * is serialized as the body of a POST; for example, filter(2, r, t) posts r to filter/2?token=t.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.request.filter.FilterRequest
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface FilterApi {
    @POST("filter/{page}")
    fun filter(@Path("page") page: Int, @Body request: FilterRequest, @Query("token") token: String): Observable<PageableResponse<Release>>
}
