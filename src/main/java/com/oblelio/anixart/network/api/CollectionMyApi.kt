/*
 * Declares Retrofit endpoints for collections the user owns: creating and editing them from a
 * CollectionCreateEditRequest body, uploading an image, listing the releases in one, and deleting
 * it. create and edit share their request and response types and differ only in the id that edit
 * puts in the path. Each call carries the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.request.collection.CollectionCreateEditRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.collection.CollectionCreateEditResponse
import com.oblelio.anixart.network.response.collection.CollectionImageResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface CollectionMyApi {
    @POST("collectionMy/create")
    fun create(@Body request: CollectionCreateEditRequest, @Query("token") token: String): Observable<CollectionCreateEditResponse>

    @POST("collectionMy/edit/{id}")
    fun edit(@Path("id") id: Long, @Body request: CollectionCreateEditRequest, @Query("token") token: String): Observable<CollectionCreateEditResponse>

    @Multipart
    @POST("collectionMy/editImage/{id}")
    fun editImage(@Path("id") id: Long, @Part image: MultipartBody.Part, @Part("type") type: RequestBody, @Query("token") token: String): Observable<CollectionImageResponse>

    /**
     * This call takes no page argument, unlike the paged release lists, yet it still decodes into
     * PageableResponse.
     */
    @GET("collectionMy/{id}/releases")
    fun releases(@Path("id") id: Long, @Query("token") token: String): Observable<PageableResponse<Release>>

    @POST("collectionMy/delete/{id}")
    fun delete(@Path("id") id: Long, @Query("token") token: String): Observable<Response>
}
