/*
 * Declares Retrofit endpoints that add a release to, or remove it from, a profile list chosen by a
 * status code, and that page through one profile's list for a status, ordered by a sort code.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.profile.ProfileListResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileListApi {
    @POST("profile/list/add/{status}/{releaseId}")
    fun add(@Path("status") status: Int, @Path("releaseId") releaseId: Long, @Query("token") token: String): Observable<ProfileListResponse>
    @POST("profile/list/delete/{status}/{releaseId}")
    fun delete(@Path("status") status: Int, @Path("releaseId") releaseId: Long, @Query("token") token: String): Observable<ProfileListResponse>

    /**
     * Path order is profile, status, then page, so all(3, 1, 2, 0, t) requests
     * profile/list/all/3/1/2?sort=0&token=t.
     */
    @GET("profile/list/all/{profileId}/{status}/{page}")
    fun all(@Path("profileId") profileId: Long, @Path("status") status: Int, @Path("page") page: Int, @Query("sort") sort: Int, @Query("token") token: String): Observable<PageableResponse<Release>>
}
