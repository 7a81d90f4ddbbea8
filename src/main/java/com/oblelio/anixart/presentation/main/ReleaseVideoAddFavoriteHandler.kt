/*
 * On a successful FavoritesResponse, it marks the captured ReleaseVideo as a favorite and posts
 * OnFetchReleaseVideo on the default EventBus; a failed response leaves the video as it was.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.network.response.FavoritesResponse
import com.oblelio.anixart.utils.OnFetchReleaseVideo

import org.greenrobot.eventbus.EventBus

internal class ReleaseVideoAddFavoriteHandler(private val video: ReleaseVideo) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        if ((p1 as FavoritesResponse).isSuccess) {
            video.isFavorite = true
            EventBus.getDefault().post(OnFetchReleaseVideo(video))
        }
    }
}
