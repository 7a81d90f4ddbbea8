/*
 * Declares Retrofit endpoints for friendships: sending, removing and hiding a request by profile
 * id, and paging through a profile's friends and through incoming and outgoing requests. Sending
 * and removing return their own response types, while hiding returns the plain Response. Every
 * call sends the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.profile.RemoveFriendRequestResponse
import com.oblelio.anixart.network.response.profile.SendFriendRequestResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ProfileFriendApi {
    @POST("profile/friend/request/send/{id}")
    fun requestSend(@Path("id") id: Long, @Query("token") token: String): Observable<SendFriendRequestResponse>

    @POST("profile/friend/request/remove/{id}")
    fun requestRemove(@Path("id") id: Long, @Query("token") token: String): Observable<RemoveFriendRequestResponse>

    /**
     * friends puts a profile id before the page, while requestsIn and requestsOut take only the
     * page.
     */
    @GET("profile/friend/all/{id}/{page}")
    fun friends(@Path("id") id: Long, @Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Profile>>

    @GET("profile/friend/requests/in/{page}")
    fun requestsIn(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Profile>>

    @GET("profile/friend/requests/out/{page}")
    fun requestsOut(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Profile>>

    @POST("profile/friend/request/hide/{id}")
    fun requestHide(@Path("id") id: Long, @Query("token") token: String): Observable<Response>
}
