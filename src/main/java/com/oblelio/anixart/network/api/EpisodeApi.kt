package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.episode.EpisodeUpdate
import com.oblelio.anixart.network.response.PageableResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Path

interface EpisodeApi {
    @GET("episode/updates/{sourceId}/{page}")
    fun updates(@Path("sourceId") sourceId: Long, @Path("page") page: Int): Observable<PageableResponse<EpisodeUpdate>>
}
