package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.auth.VkResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {
    @FormUrlEncoded
    @POST("auth/signIn/vk")
    fun signInWithVk(@Field("accessToken") accessToken: String): Observable<VkResponse>
}
