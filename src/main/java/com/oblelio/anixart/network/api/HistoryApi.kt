package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.HistoryResponse
import io.reactivex.Observable
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface HistoryApi {
    @POST("history/delete/{releaseId}")
    fun delete(@Path("releaseId") releaseId: Long, @Query("token") token: String): Observable<HistoryResponse>
}
