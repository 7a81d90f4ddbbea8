/*
 * Extends the feed tab view with continue-button show and hide calls, whose commands default to
 * AddToEndStrategy here.
 */
package com.oblelio.anixart.presentation.main.feed.my

import com.oblelio.anixart.presentation.main.feed.FeedTabView
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndStrategy::class)
interface MyFeedTabView : FeedTabView {
    fun showContinueButton()
    fun hideContinueButton()
}
