/*
 * Declares the Retrofit calls behind video appeals: fetching the categories an appeal can be filed
 * under, posting a new appeal as a JSON body, and paging through the viewer's own appeals. Every
 * call carries the token as a query parameter, and the category list comes back as a page although
 * it takes no page argument.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import com.oblelio.anixart.network.request.release.ReleaseVideoAppealRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.release.video.appeal.ReleaseVideoAppealResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReleaseVideoAppealApi {
    @GET("video/appeal/categories")
    fun categories(@Query("token") token: String): Observable<PageableResponse<ReleaseVideoCategory>>

    @POST("video/appeal/add")
    fun add(@Body request: ReleaseVideoAppealRequest, @Query("token") token: String): Observable<ReleaseVideoAppealResponse>

    /** The viewer's own appeals. */
    @GET("video/appeal/profile/{page}")
    fun appeals(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ReleaseVideo>>
}
