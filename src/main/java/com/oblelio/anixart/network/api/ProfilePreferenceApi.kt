/*
 * Declares Retrofit endpoints for account settings: changing the login, changing the email,
 * reading preferences, binding and unbinding two external accounts, choosing a theme and a pinned
 * section, editing the status text and editing social links. All arguments travel as query
 * parameters on the URL and not in a body, and this holds for the current password and the
 * external tokens too. Every call carries the token the same way.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.preferences.ProfilePreferenceResponse
import com.oblelio.anixart.network.response.preferences.ProfileSelectThemeResponse
import com.oblelio.anixart.network.response.profile.GoogleBindResponse
import com.oblelio.anixart.network.response.profile.GoogleUnbindResponse
import com.oblelio.anixart.network.response.profile.VkBindResponse
import com.oblelio.anixart.network.response.profile.VkUnbindResponse
import com.oblelio.anixart.network.response.profile.ChangeEmailConfirmResponse
import com.oblelio.anixart.network.response.profile.ChangeEmailResponse
import com.oblelio.anixart.network.response.profile.ChangeLoginInfoResponse
import com.oblelio.anixart.network.response.profile.ChangeLoginResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ProfilePreferenceApi {
    /**
     * loginInfo reads data with GET, while loginChange POSTs the new login in the login query
     * parameter.
     */
    @GET("profile/preference/login/info")
    fun loginInfo(@Query("token") token: String): Observable<ChangeLoginInfoResponse>

    @POST("profile/preference/login/change")
    fun loginChange(@Query("login") login: String, @Query("token") token: String): Observable<ChangeLoginResponse>

    /**
     * emailChangeConfirm sends only the current password along with the token. emailChange sends
     * the current address, the new address and the password together.
     */
    @POST("profile/preference/email/change/confirm")
    fun emailChangeConfirm(@Query("currentPassword") currentPassword: String, @Query("token") token: String): Observable<ChangeEmailConfirmResponse>

    @POST("profile/preference/email/change")
    fun emailChange(
        @Query("currentEmail") currentEmail: String,
        @Query("newEmail") newEmail: String,
        @Query("currentPassword") currentPassword: String,
        @Query("token") token: String
    ): Observable<ChangeEmailResponse>

    @GET("profile/preference/my")
    fun my(@Query("token") token: String): Observable<ProfilePreferenceResponse>

    /**
     * idToken and accessToken each go in their own query parameter, kept apart from the token
     * parameter.
     */
    @POST("profile/preference/google/bind")
    fun googleBind(@Query("idToken") idToken: String, @Query("token") token: String): Observable<GoogleBindResponse>
    @POST("profile/preference/google/unbind")
    fun googleUnbind(@Query("token") token: String): Observable<GoogleUnbindResponse>
    @POST("profile/preference/vk/bind")
    fun vkBind(@Query("accessToken") accessToken: String, @Query("token") token: String): Observable<VkBindResponse>
    @POST("profile/preference/vk/unbind")
    fun vkUnbind(@Query("token") token: String): Observable<VkUnbindResponse>

    @POST("profile/preference/theme/select")
    fun selectTheme(@Query("themeId") themeId: Long, @Query("token") token: String): Observable<ProfileSelectThemeResponse>

    /**
     * section and themeId are numeric codes placed in the query string.
     */
    @POST("profile/preference/section/pin")
    fun pinSection(@Query("section") section: Int, @Query("token") token: String): Observable<Response>

    @POST("profile/preference/status/edit")
    fun changeStatus(@Query("status") status: String, @Query("token") token: String): Observable<Response>

    /**
     * Every social field is a required parameter, so one call always sends all five page values
     * together with the token.
     */
    @POST("profile/preference/social/edit")
    fun editSocial(
        @Query("vkPage") vkPage: String,
        @Query("tgPage") tgPage: String,
        @Query("instPage") instPage: String,
        @Query("ttPage") ttPage: String,
        @Query("discordPage") discordPage: String,
        @Query("token") token: String
    ): Observable<Response>
}
