/*
 * On a successful VoteReleaseResponse, it stores the vote given at construction as the release's
 * myVote, stamps votedAt, and posts OnFetchRelease.
 */
package com.oblelio.anixart.presentation.main

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.response.release.VoteReleaseResponse
import com.oblelio.anixart.utils.OnFetchRelease

import org.greenrobot.eventbus.EventBus

internal class SyvaVexHandler(
    private val vote: Int,
    private val release: Release
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        if ((p1 as VoteReleaseResponse).isSuccess) {
            release.myVote = vote
            // Integer division turns milliseconds into whole seconds, so 5123 ms becomes 5.
            release.votedAt = System.currentTimeMillis() / 1000
            EventBus.getDefault().post(OnFetchRelease(release))
        }
    }
}
