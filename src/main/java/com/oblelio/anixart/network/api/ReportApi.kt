package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.request.report.ReportRequest
import com.oblelio.anixart.network.response.report.ReportResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReportApi {
    /** type is the report screen's entity type (1 release, 2 release comment, 3 collection comment, ...). */
    @POST("report/{type}")
    fun report(@Path("type") type: Int, @Body request: ReportRequest, @Query("token") token: String): Observable<ReportResponse>
}
