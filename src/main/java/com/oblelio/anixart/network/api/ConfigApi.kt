/*
 * Declares endpoints that fetch configuration for an app version number, and neither call sends a
 * token.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.TogglesResponse
import com.oblelio.anixart.network.response.config.ConfigUrlsResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ConfigApi {
    /**
     * urls returns a Single, so it emits one response or one error. Each entry in deviceInfo
     * becomes its own query parameter, sent alongside version and mirrors.
     */
    @GET("config/urls")
    fun urls(@Query("version") version: Int, @Query("mirrors") mirrors: Boolean, @QueryMap deviceInfo: Map<String, String>): Single<ConfigUrlsResponse>

    @GET("config/toggles")
    fun toggles(@Query("version") version: Int): Observable<TogglesResponse>
}
