package com.oblelio.anixart.presentation.main.feed.latest

import com.oblelio.anixart.presentation.main.feed.FeedTabView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Class-level strategy, so showUpdateAvailableButton is queued and replayed to every newly
 * attached view.
 */
@StateStrategyType(value = AddToEndStrategy::class)
interface LatestFeedTabView : FeedTabView {
    fun showUpdateAvailableButton()
}
