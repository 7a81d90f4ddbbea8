/*
 * Declares one Retrofit GET for a release's streaming platforms; the token is nullable, and
 * Retrofit leaves a null query parameter out of the URL.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.release.streaming.ReleaseStreamingPlatformResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ReleaseStreamingPlatformApi {
    @GET("release/streaming/platform/{releaseId}")
    fun platforms(@Path("releaseId") releaseId: Long, @Query("token") token: String?): Observable<ReleaseStreamingPlatformResponse>
}
