/*
 * Declares the Retrofit search calls. Each is a POST whose JSON body holds the query, whose page
 * index fills a path segment and whose token goes as a query parameter. The release-list searches
 * (all releases, favourites, history, and a profile's list by status) share ReleaseSearchResponse,
 * and the feed has its own response type. Profiles, collections, channels, subscribers and
 * articles come back as PageableResponse pages of their entities. Channel and article searches
 * take their own request bodies, and the rest reuse SearchRequest.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.database.entity.article.Article
import com.oblelio.anixart.database.entity.channel.Channel
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.profile.ChannelProfile
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.request.search.ArticlesSearchRequest
import com.oblelio.anixart.network.request.search.ChannelsSearchRequest
import com.oblelio.anixart.network.request.search.SearchRequest
import com.oblelio.anixart.network.response.PageableResponse
import com.oblelio.anixart.network.response.search.FeedSearchResponse
import com.oblelio.anixart.network.response.search.ReleaseSearchResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SearchApi {
    @POST("search/releaseSearch/{page}")
    fun releaseSearch(@Path("page") page: Int, @Body request: SearchRequest, @Query("token") token: String): Observable<ReleaseSearchResponse>

    @POST("search/favoritesSearch/{page}")
    fun favoritesSearch(@Path("page") page: Int, @Body request: SearchRequest, @Query("token") token: String): Observable<ReleaseSearchResponse>

    @POST("search/historySearch/{page}")
    fun historySearch(@Path("page") page: Int, @Body request: SearchRequest, @Query("token") token: String): Observable<ReleaseSearchResponse>

    @POST("search/feedSearch/{page}")
    fun feedSearch(@Path("page") page: Int, @Body request: SearchRequest, @Query("token") token: String): Observable<FeedSearchResponse>

    @POST("search/profileSearch/{page}")
    fun profileSearch(@Path("page") page: Int, @Body request: SearchRequest, @Query("token") token: String): Observable<PageableResponse<Profile>>

    @POST("search/collectionSearch/{page}")
    fun collectionSearch(@Path("page") page: Int, @Body request: SearchRequest, @Query("token") token: String): Observable<PageableResponse<Collection>>

    @POST("search/favoriteCollectionsSearch/{page}")
    fun favoriteCollectionsSearch(@Path("page") page: Int, @Body request: SearchRequest, @Query("token") token: String): Observable<PageableResponse<Collection>>

    /**
     * status and page are both path segments, in that order, so status 2 and page 0 post to
     * search/profile/list/2/0.
     */
    @POST("search/profile/list/{status}/{page}")
    fun profileListSearch(@Path("status") status: Int, @Path("page") page: Int, @Body request: SearchRequest, @Query("token") token: String): Observable<ReleaseSearchResponse>

    @POST("search/channels/{page}")
    fun channelSearch(@Path("page") page: Int, @Body request: ChannelsSearchRequest, @Query("token") token: String): Observable<PageableResponse<Channel>>

    /**
     * channelId fills the path before page, and the body is the plain SearchRequest rather than
     * ChannelsSearchRequest.
     */
    @POST("search/channel/{channelId}/subscribers/{page}")
    fun channelSubscribersSearch(@Path("channelId") channelId: Long, @Path("page") page: Int, @Body request: SearchRequest, @Query("token") token: String): Observable<PageableResponse<ChannelProfile>>

    /**
     * Unlike status in profileListSearch, statusId goes as a query parameter, after profileId and
     * page fill the path.
     */
    @POST("search/profile/{profileId}/collections/{page}")
    fun profileCollectionSearch(@Path("profileId") profileId: Long, @Path("page") page: Int, @Body request: SearchRequest, @Query("statusId") statusId: Int, @Query("token") token: String): Observable<PageableResponse<Collection>>

    /**
     * Retrofit writes the Boolean profileFilter into the query string as the text true or false.
     */
    @POST("search/articles/{page}")
    fun articleSearch(@Path("page") page: Int, @Body request: ArticlesSearchRequest, @Query("profileFilter") profileFilter: Boolean, @Query("token") token: String): Observable<PageableResponse<Article>>
}
