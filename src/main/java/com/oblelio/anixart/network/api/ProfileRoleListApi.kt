/*
 * Declares one Retrofit endpoint that pages through profile roles filtered by a role id sent as a
 * query parameter; for example, all(1, 5, t) requests profile/role/all/1?roleId=5&token=t.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.profile.ProfileRole
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileRoleListApi {
    @GET("profile/role/all/{page}")
    fun all(@Path("page") page: Int, @Query("roleId") roleId: Long, @Query("token") token: String): Observable<PageableResponse<ProfileRole>>
}
