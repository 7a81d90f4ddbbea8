/*
 * Declares Retrofit endpoints that page through the releases in the history and remove one release
 * from it, and both calls carry the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.HistoryResponse
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryApi {
    @POST("history/delete/{releaseId}")
    fun delete(@Path("releaseId") releaseId: Long, @Query("token") token: String): Observable<HistoryResponse>

    @GET("history/{page}")
    fun all(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Release>>
}
