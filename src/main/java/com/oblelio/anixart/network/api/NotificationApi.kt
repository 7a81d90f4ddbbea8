/*
 * Declares Retrofit endpoints for notifications: a paged list for all notifications and one for
 * each kind, a delete call for one notification of each kind by id, a call that deletes all of
 * them, a count, and a read call. All the list calls share the path shape
 * notification/<kind>/{page} and decode into PageableResponse of ProfileNotification. Every call
 * sends the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.notification.ProfileNotification
import com.oblelio.anixart.network.Response
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.notifications.NotificationCountResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface NotificationApi {
    /**
     * all(1, t) requests notification/all/1?token=t. The lists for each kind below differ only in
     * the path segment that comes before the page.
     */
    @GET("notification/all/{page}")
    fun all(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ProfileNotification>>

    @GET("notification/episodes/{page}")
    fun episodes(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ProfileNotification>>

    @GET("notification/relatedReleases/{page}")
    fun relatedReleases(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ProfileNotification>>

    @GET("notification/articles/{page}")
    fun articles(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ProfileNotification>>

    @GET("notification/friends/{page}")
    fun friends(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ProfileNotification>>

    @GET("notification/releaseComments/{page}")
    fun releaseComments(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ProfileNotification>>

    @GET("notification/collectionComments/{page}")
    fun collectionComments(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ProfileNotification>>

    @GET("notification/articleComments/{page}")
    fun articleComments(@Path("page") page: Int, @Query("token") token: String): Observable<PageableResponse<ProfileNotification>>

    /**
     * This call takes no id, only the token.
     */
    @POST("notification/delete/all")
    fun deleteAll(@Query("token") token: String): Observable<Response>

    /**
     * Each delete call takes the id of one notification in the path, and the calls differ only in
     * their kind segment. The myCollectionComment and myArticleComment paths have no matching list
     * call in this interface.
     */
    @POST("notification/friend/delete/{id}")
    fun deleteFriendNotification(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    @POST("notification/episode/delete/{id}")
    fun deleteEpisodeNotification(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    @POST("notification/releaseComment/delete/{id}")
    fun deleteReleaseCommentNotification(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    @POST("notification/collectionComment/delete/{id}")
    fun deleteCollectionCommentNotification(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    @POST("notification/myCollectionComment/delete/{id}")
    fun deleteMyCollectionCommentNotification(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    @POST("notification/articleComment/delete/{id}")
    fun deleteArticleCommentNotification(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    @POST("notification/myArticleComment/delete/{id}")
    fun deleteMyArticleCommentNotification(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    @POST("notification/relatedRelease/delete/{id}")
    fun deleteRelatedReleaseNotification(@Path("id") id: Long, @Query("token") token: String): Observable<Response>

    /**
     * count returns its own NotificationCountResponse type rather than the plain Response.
     */
    @GET("notification/count")
    fun count(@Query("token") token: String): Observable<NotificationCountResponse>
    /**
     * read sends only the token and no id.
     */
    @POST("notification/read")
    fun read(@Query("token") token: String): Observable<Response>
}
