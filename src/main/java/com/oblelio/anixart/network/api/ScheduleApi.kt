/*
 * Declares one GET for the schedule, sending no parameters and no token.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.schedule.ScheduleResponse
import io.reactivex.Observable
import retrofit2.http.GET

interface ScheduleApi {
    @GET("schedule")
    fun schedule(): Observable<ScheduleResponse>
}
