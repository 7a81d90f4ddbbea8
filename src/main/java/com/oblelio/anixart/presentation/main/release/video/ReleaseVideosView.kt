/*
 * Declares the view calls for the release videos screen and, through Moxy annotations, which of
 * them are kept as replayable state.
 */
package com.oblelio.anixart.presentation.main.release.video

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface ReleaseVideosView : MvpView {
    /**
     * Each show and hide pair shares a tag, so only the newest call of a pair is kept for replay.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "empty")
    fun showEmptyState()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "empty")
    fun hideEmptyState()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoading()

    /**
     * A separate tag keeps only the latest appeal flag, independent of the other two pairs.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "appeal")
    fun setCanAppeal(canAppeal: Boolean)

    fun onFailed()

    fun showVideo(video: ReleaseVideo)

    fun showCategory(category: ReleaseVideoCategory)

    fun openUrl(url: String)
}
