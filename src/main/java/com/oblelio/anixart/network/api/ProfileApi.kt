/*
 * Declares Retrofit endpoints for profiles: reading one by id, its social links and its paged
 * login changes, reading info that needs no id, and POSTing a ProfileProcessRequest against a
 * profile. Every call passes the token as a query parameter and returns an Observable.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.profile.LoginChange
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.request.profile.ProfileProcessRequest
import com.oblelio.anixart.network.response.profile.ProfileInfoResponse
import com.oblelio.anixart.network.response.profile.ProfileResponse
import com.oblelio.anixart.network.response.profile.ProfileSocialResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileApi {
    @GET("profile/{id}")
    fun profile(@Path("id") id: Long, @Query("token") token: String): Observable<ProfileResponse>

    @POST("profile/process/{id}")
    fun process(@Path("id") id: Long, @Body request: ProfileProcessRequest, @Query("token") token: String): Observable<Response>
    /**
     * info takes no id, and the request carries only the token.
     */
    @GET("profile/info")
    fun info(@Query("token") token: String): Observable<ProfileInfoResponse>
    /**
     * The path takes the profile id first and then the page, so loginChanges(4, 2, t) requests
     * profile/login/history/all/4/2?token=t.
     */
    @GET("profile/login/history/all/{id}/{page}")
    fun loginChanges(@Path("id") id: Long, @Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<LoginChange>>
    @GET("profile/social/{id}")
    fun social(@Path("id") id: Long, @Query("token") token: String): Observable<ProfileSocialResponse>
}
