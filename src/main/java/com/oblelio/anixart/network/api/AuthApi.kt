/*
 * Retrofit calls for signing in, signing up, verifying and restoring accounts. Credential calls
 * are form-encoded, so each @Field becomes a name=value pair in the request body. firebase and
 * signOut send the token as a query parameter instead. signIn, verify and restoreVerify all decode
 * into SignInResponse.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.auth.FirebaseResponse
import com.oblelio.anixart.network.response.auth.GoogleResponse
import com.oblelio.anixart.network.response.auth.RestoreResponse
import com.oblelio.anixart.network.response.auth.SignInResponse
import com.oblelio.anixart.network.response.auth.SignUpResponse
import com.oblelio.anixart.network.response.auth.VkResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface AuthApi {
    @FormUrlEncoded
    @POST("auth/signIn")
    fun signIn(@Field("login") login: String, @Field("password") password: String): Observable<SignInResponse>

    @FormUrlEncoded
    @POST("auth/signIn/vk")
    fun signInWithVk(@Field("accessToken") accessToken: String): Observable<VkResponse>

    @GET("auth/firebase")
    fun firebase(@Query("token") token: String): Observable<FirebaseResponse>

    /**
     * POST without a body, so the token query parameter is its only input.
     */
    @POST("auth/signOut")
    fun signOut(@Query("token") token: String): Observable<Response>

    @FormUrlEncoded
    @POST("auth/signIn/google")
    fun signInWithGoogle(@Field("idToken") idToken: String): Observable<GoogleResponse>

    @FormUrlEncoded
    @POST("auth/signUp/vk")
    fun signUpWithVk(@Field("login") login: String, @Field("email") email: String, @Field("accessToken") accessToken: String): Observable<SignUpResponse>

    @FormUrlEncoded
    @POST("auth/verify")
    fun verify(
        @Field("login") login: String,
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("hash") hash: String,
        @Field("vkAccessToken") vkToken: String?,
        @Field("googleIdToken") googleToken: String?,
        @Field("code") code: String
    ): Observable<SignInResponse>

    /**
     * The first restore step sends a single data field next to the password. restoreVerify then
     * sends login, email, hash and code.
     */
    @FormUrlEncoded
    @POST("auth/restore")
    fun restore(@Field("data") data: String, @Field("password") password: String): Observable<RestoreResponse>

    @FormUrlEncoded
    @POST("auth/restore/verify")
    fun restoreVerify(@Field("login") login: String, @Field("email") email: String, @Field("hash") hash: String, @Field("code") code: String): Observable<SignInResponse>
}
