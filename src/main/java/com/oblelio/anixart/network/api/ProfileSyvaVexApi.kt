package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileSyvaVexApi {
    /** Releases the profile rated; sort 1 newest vote first, 2 oldest, 3 to 7 only five to one stars. */
    @GET("profile/vote/release/voted/{profileId}/{page}")
    fun votes(@Path("profileId") profileId: Long, @Path("page") page: Int, @Query("sort") sort: Int, @Query("token") token: String): Observable<PageableResponse<Release>>

    @GET("profile/vote/release/unvoted/{page}")
    fun unvoted(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Release>>
}
