package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.preferences.ProfilePreferenceResponse
import com.oblelio.anixart.network.response.profile.GoogleBindResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfilePreferenceApi {
    @GET("profile/preference/my")
    fun my(@Query("token") token: String): Observable<ProfilePreferenceResponse>

    @POST("profile/preference/google/bind")
    fun googleBind(@Query("idToken") idToken: String, @Query("token") token: String): Observable<GoogleBindResponse>
}
