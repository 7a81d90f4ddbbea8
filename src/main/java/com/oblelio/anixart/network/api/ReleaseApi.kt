/*
 * Declares Retrofit endpoints that fetch one release and add or delete a vote on it. Each call
 * returns its own response type and sends the token as a query parameter.
 */
package com.oblelio.anixart.network.api

import com.oblelio.anixart.network.response.release.DeleteVoteReleaseResponse
import com.oblelio.anixart.network.response.release.ReleaseResponse
import com.oblelio.anixart.network.response.release.VoteReleaseResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ReleaseApi {
    @GET("release/{releaseId}")
    fun release(@Path("releaseId") releaseId: Long, @Query("token") token: String): Observable<ReleaseResponse>
    /**
     * The vote value is a path segment after the release id, so vote(12, 5, t) posts to
     * release/vote/add/12/5?token=t.
     */
    @POST("release/vote/add/{releaseId}/{vote}")
    fun vote(@Path("releaseId") releaseId: Long, @Path("vote") vote: Int, @Query("token") token: String): Observable<VoteReleaseResponse>
    @POST("release/vote/delete/{releaseId}")
    fun deleteVote(@Path("releaseId") releaseId: Long, @Query("token") token: String): Observable<DeleteVoteReleaseResponse>
}
