/*
 * Retrofit declaration of the channel endpoints: reading channels and their subscriptions, mutes,
 * blocks and permissions, creating and editing channels, and uploading their images. Uploads are
 * multipart, and list filters go as POST bodies with the page in the path. Every call appends the
 * token as a query parameter and yields an RxJava Observable of the decoded response.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.request.channels.ChannelCreateEditRequest
import com.oblelio.anixart.network.request.channels.ChannelPermissionManageRequest
import com.oblelio.anixart.network.request.channels.ChannelPermissionsFilterRequest
import com.oblelio.anixart.network.request.channels.ChannelsFilterRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.articles.EditorAvailableResponse
import com.oblelio.anixart.network.response.channels.BlogCreateResponse
import com.oblelio.anixart.network.response.channels.ChannelBlockResponse
import com.oblelio.anixart.network.response.channels.ChannelMediaUploadResponse
import com.oblelio.anixart.network.response.channels.ChannelResponse
import com.oblelio.anixart.network.response.channels.ChannelSubscribeResponse
import com.oblelio.anixart.network.response.channels.ChannelUnsubscribeResponse
import com.oblelio.anixart.network.response.feed.SubscriptionCountResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface ChannelApi {
    /**
     * isSuggestion and isEditing travel as separate query flags, so this one endpoint answers all
     * four combinations.
     */
    @GET("channel/{channelId}/editor/available")
    fun editorAvailable(@Path("channelId") channelId: Long, @Query("isSuggestion") isSuggestion: Boolean, @Query("isEditing") isEditing: Boolean, @Query("token") token: String): Observable<EditorAvailableResponse>

    @GET("channel/mutes/{page}")
    fun mutes(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Channel>>

    @GET("channel/recommendations/{page}")
    fun recommendations(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Channel>>

    @GET("channel/subscriptions/{page}")
    fun subscriptions(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<Channel>>

    /**
     * Returns only the count, with no page in the path.
     */
    @GET("channel/subscriptions/count")
    fun subscriptionCount(@Query("token") token: String): Observable<SubscriptionCountResponse>

    @Multipart
    @POST("channel/avatar/upload/{channelId}")
    fun avatarUpload(@Path("channelId") channelId: Long, @Part image: MultipartBody.Part, @Query("token") token: String): Observable<ChannelMediaUploadResponse>

    /**
     * Same multipart shape as avatarUpload, with only the path differing.
     */
    @Multipart
    @POST("channel/cover/upload/{channelId}")
    fun coverUpload(@Path("channelId") channelId: Long, @Part image: MultipartBody.Part, @Query("token") token: String): Observable<ChannelMediaUploadResponse>

    /**
     * Blocks are listed per channel with the page in the path, and each entry is a ChannelProfile.
     */
    @GET("channel/{channelId}/blocks/{page}")
    fun blocks(@Path("channelId") channelId: Long, @Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ChannelProfile>>

    @GET("channel/{id}")
    fun channel(@Path("id") id: Long, @Query("token") token: String): Observable<ChannelResponse>

    /**
     * Looks the channel up by profile id instead of channel id and answers with the same
     * ChannelResponse.
     */
    @GET("channel/profile/{profileId}")
    fun channelByProfile(@Path("profileId") profileId: Long, @Query("token") token: String): Observable<ChannelResponse>

    /**
     * POST with a ChannelsFilterRequest body, while the page is a path segment.
     */
    @POST("channel/all/{page}")
    fun channels(@Path("page") page: Int, @Body request: ChannelsFilterRequest, @Query("token") token: String): Observable<PageableResponse<Channel>>

    /**
     * create and edit share ChannelCreateEditRequest, and both answer with ChannelResponse.
     */
    @POST("channel/create")
    fun create(@Body request: ChannelCreateEditRequest, @Query("token") token: String): Observable<ChannelResponse>

    @POST("channel/edit/{id}")
    fun edit(@Path("id") id: Long, @Body request: ChannelCreateEditRequest, @Query("token") token: String): Observable<ChannelResponse>

    @POST("channel/{channelId}/permission/manage")
    fun permissionManage(@Path("channelId") channelId: Long, @Body request: ChannelPermissionManageRequest, @Query("token") token: String): Observable<Response>

    /**
     * count goes as a query parameter next to the filter body, with the channel id in the path.
     */
    @POST("channel/{channelId}/permissions")
    fun permissions(@Path("channelId") channelId: Long, @Query("count") count: Int, @Body request: ChannelPermissionsFilterRequest, @Query("token") token: String): Observable<PageableResponse<ChannelProfile>>

    @POST("channel/subscribe/{channelId}")
    fun subscribe(@Path("channelId") channelId: Long, @Query("token") token: String): Observable<ChannelSubscribeResponse>

    @POST("channel/unsubscribe/{channelId}")
    fun unsubscribe(@Path("channelId") channelId: Long, @Query("token") token: String): Observable<ChannelUnsubscribeResponse>

    @POST("channel/unmute/{channelId}")
    fun unmute(@Path("channelId") channelId: Long, @Query("token") token: String): Observable<Response>

    @POST("channel/{channelId}/block/manage")
    fun blockManage(@Path("channelId") channelId: Long, @Query("profileId") profileId: Long, @Query("blocked") blocked: Boolean, @Query("reason") reason: String?, @Query("expireDate") expireDate: Long?, @Query("isReasonShowingEnabled") isReasonShowingEnabled: Boolean, @Query("isPermBlocked") isPermBlocked: Boolean, @Query("token") token: String): Observable<ChannelBlockResponse>

    /**
     * Reads one profile's block in the channel as the same ChannelBlockResponse that blockManage
     * returns.
     */
    @GET("channel/{channelId}/block/{profileId}")
    fun block(@Path("channelId") channelId: Long, @Path("profileId") profileId: Long, @Query("token") token: String): Observable<ChannelBlockResponse>

    /**
     * Takes no id, so the token is the only input.
     */
    @POST("channel/blog/create")
    fun blogCreate(@Query("token") token: String): Observable<BlogCreateResponse>
}
