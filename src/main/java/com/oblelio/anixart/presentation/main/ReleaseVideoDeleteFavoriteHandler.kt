/*
 * On a successful FavoritesResponse, it clears the captured ReleaseVideo's favorite flag and posts
 * OnFetchReleaseVideo on the default EventBus; a failed response leaves the video as it was.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.network.response.FavoritesResponse
import com.oblelio.anixart.utils.OnFetchReleaseVideo

import org.greenrobot.eventbus.EventBus

internal class ReleaseVideoDeleteFavoriteHandler(private val video: ReleaseVideo) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        if ((p1 as FavoritesResponse).isSuccess) {
            video.isFavorite = false
            EventBus.getDefault().post(OnFetchReleaseVideo(video))
        }
    }
}
