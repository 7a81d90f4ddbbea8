/*
 * Lists what the video appeals screen shows; by default the latest command of each call replays
 * when a view reattaches.
 */
package com.oblelio.anixart.presentation.main.profile.videos

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProfileReleaseVideoAppealsView : MvpView {
    fun showProgressView()
    fun hideProgressView()
    fun showRefreshView()
    fun hideRefreshView()

    /**
     * Showing a video and reporting a failure are one-time events, so they are not replayed on
     * reattach.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showVideo(video: ReleaseVideo)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun onFailed()
}
