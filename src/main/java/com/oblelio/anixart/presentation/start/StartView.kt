/*
 * View commands for the start screen, each executed once: open authorization, or open the main
 * screen at a route with an optional target id.
 */
package com.oblelio.anixart.presentation.start

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface StartView : MvpView {
    fun showAuth()

    fun showMain(route: String, targetId: Long?)
}
