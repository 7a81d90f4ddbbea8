package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.auth.FirebaseResponse
import com.oblelio.anixart.network.response.auth.VkResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {
    @FormUrlEncoded
    @POST("auth/signIn/vk")
    fun signInWithVk(@Field("accessToken") accessToken: String): Observable<VkResponse>
    @GET("auth/firebase")
    fun firebase(@Query("token") token: String): Observable<FirebaseResponse>
    @POST("auth/signOut")
    fun signOut(@Query("token") token: String): Observable<Response>
}
