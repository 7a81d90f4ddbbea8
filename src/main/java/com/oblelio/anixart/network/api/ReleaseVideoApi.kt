/*
 * Declares the Retrofit GETs that load a release's videos. One call fetches the release's video
 * overview, and the others page through all its videos, through one category's videos, and through
 * a profile's videos. Ids and the page index fill path segments, so release 5, page 0 becomes
 * video/release/5/0, and none of these calls sends a token.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.release.video.ReleaseVideoMainResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface ReleaseVideoApi {
    @GET("video/release/{releaseId}")
    fun main(@Path("releaseId") releaseId: Long): Observable<ReleaseVideoMainResponse>

    @GET("video/release/{releaseId}/{page}")
    fun video(@Path("releaseId") releaseId: Long, @Path("page") page: Int): Observable<PageableResponse<ReleaseVideo>>

    @GET("video/release/{releaseId}/category/{categoryId}/{page}")
    fun category(@Path("releaseId") releaseId: Long, @Path("categoryId") categoryId: Long, @Path("page") page: Int): Observable<PageableResponse<ReleaseVideo>>

    /** The videos a profile keeps. */
    @GET("video/profile/{profileId}/{page}")
    fun profileVideos(@Path("profileId") profileId: Long, @Path("page") page: Int): Observable<PageableResponse<ReleaseVideo>>
}
