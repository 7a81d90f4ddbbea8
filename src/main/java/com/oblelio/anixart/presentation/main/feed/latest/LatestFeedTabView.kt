package com.oblelio.anixart.presentation.main.feed.latest

import com.oblelio.anixart.presentation.main.feed.FeedTabView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Class-level strategy, so only the latest showUpdateAvailableButton is kept and replayed to a
 * newly attached view.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface LatestFeedTabView : FeedTabView {
    fun showUpdateAvailableButton()
}
