/*
 * Declares Retrofit endpoints for notification settings: reading the current preferences, paging
 * through releases, reading and sending the types chosen for one release, and switching
 * notifications, statuses, types and episode notifications. Each setter is a POST that answers
 * with the plain Response. Arguments that are sets go in the request body, and flags and the token
 * go in the query string.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.preferences.NotificationPreferenceResponse
import com.oblelio.anixart.network.response.preferences.ProfileReleaseTypeNotificationPreferencesResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationPreferenceApi {
    @GET("notification/preference/my")
    fun my(@Query("token") token: String): Observable<NotificationPreferenceResponse>

    @GET("notification/preference/releases/{page}")
    fun profileReleaseNotificationPreferences(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Release>>

    @GET("notification/preference/release/{releaseId}")
    fun profileReleaseTypeNotificationPreferences(@Path("releaseId") releaseId: Long, @Query("token") token: String): Observable<ProfileReleaseTypeNotificationPreferencesResponse>

    /**
     * The whole Set of type ids is serialized as the body, and because it is a Set it holds no
     * duplicate ids.
     */
    @POST("notification/preference/release/{releaseId}/edit")
    fun setReleaseTypes(@Path("releaseId") releaseId: Long, @Body types: Set<Long>, @Query("token") token: String): Observable<Response>

    @POST("notification/preference/enabled")
    fun setEnabled(@Query("enabled") enabled: Boolean, @Query("token") token: String): Observable<Response>

    /**
     * status goes in the query string while statuses is the body, so one call sends both a single
     * code and a set of codes.
     */
    @POST("notification/preference/statuses")
    fun setStatuses(@Query("status") status: Int, @Body statuses: Set<Int>, @Query("token") token: String): Observable<Response>

    @POST("notification/preference/types")
    fun setTypes(@Body types: Set<Long>, @Query("token") token: String): Observable<Response>

    @POST("notification/preference/episodes")
    fun setEpisodeNotifications(@Query("enabled") enabled: Boolean, @Query("token") token: String): Observable<Response>
}
