/*
 * On a successful favorite-removal response, clears the release's favorite flag and posts
 * OnFetchRelease carrying that same object; an unsuccessful response changes nothing.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.FavoritesResponse
import com.oblelio.anixart.utils.OnFetchRelease
import com.oblelio.anixart.utils.postEvent

internal class MainPresenterOnDeleteFavorite1(
    private val release: Release
) : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val response = it as FavoritesResponse

        if (response.isSuccess) {
            // Changed in place before posting, so the event carries isFavorite = false.
            release.isFavorite = false
            postEvent(
                OnFetchRelease(release)
            )
        }
    }
}
