/*
 * Callback for changing a release's profile list: on success it sets the release's
 * profileListStatus to the status given at construction, not to a value read from the response,
 * and posts OnFetchRelease.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.profile.ProfileListResponse
import com.oblelio.anixart.utils.OnFetchRelease
import com.oblelio.anixart.utils.postEvent

internal class ProfileListHandler(
    private val status: Int,
    private val release: Release
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        val payload = p1 as ProfileListResponse
        if (payload.isSuccess) {
            release.profileListStatus = status
            postEvent(OnFetchRelease(release))
        }
    }
}
