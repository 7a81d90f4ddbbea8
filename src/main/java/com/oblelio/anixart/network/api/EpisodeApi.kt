/*
 * Declares Retrofit endpoints that walk a release's episodes in three levels: the types for a
 * release, the sources for a type, and the episodes for a source. Each path extends the one before
 * it. A separate call pages through episode updates for a source and sends no token.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.episode.EpisodeUpdate
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.common.TypeResponse
import com.oblelio.anixart.network.response.episode.EpisodeResponse
import com.oblelio.anixart.network.response.episode.SourceResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface EpisodeApi {
    @GET("episode/updates/{sourceId}/{page}")
    fun updates(@Path("sourceId") sourceId: Long, @Path("page") page: Int): Observable<PageableResponse<EpisodeUpdate>>

    /**
     * token may be null. Retrofit leaves out a query parameter whose value is null, so such a
     * request carries no token at all.
     */
    @GET("episode/{releaseId}")
    fun types(@Path("releaseId") releaseId: Long, @Query("token") token: String?): Observable<TypeResponse>

    @GET("episode/{releaseId}/{typeId}")
    fun sources(@Path("releaseId") releaseId: Long, @Path("typeId") typeId: Long, @Query("token") token: String?): Observable<SourceResponse>

    @GET("episode/{releaseId}/{typeId}/{sourceId}")
    fun episodes(@Path("releaseId") releaseId: Long, @Path("typeId") typeId: Long, @Path("sourceId") sourceId: Long, @Query("token") token: String?): Observable<EpisodeResponse>
}
