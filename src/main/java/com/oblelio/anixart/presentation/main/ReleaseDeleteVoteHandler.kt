/*
 * Callback for removing the user's vote: on a successful DeleteVoteReleaseResponse it sets the
 * release's myVote to null and votedAt to zero, then posts OnFetchRelease so listeners see the
 * change.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.release.DeleteVoteReleaseResponse
import com.oblelio.anixart.utils.OnFetchRelease
import com.oblelio.anixart.utils.postEvent

internal class ReleaseDeleteVoteHandler(private val release: Release) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        if ((p1 as DeleteVoteReleaseResponse).isSuccess) {
            release.myVote = null
            release.votedAt = 0L
            postEvent(OnFetchRelease(release))
        }
    }
}
