/*
 * Declares one GET that loads the type list, with the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.common.TypeResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

interface TypeApi {
    @GET("type/all")
    fun types(@Query("token") token: String): Observable<TypeResponse>
}
