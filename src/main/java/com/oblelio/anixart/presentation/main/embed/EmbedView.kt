package com.oblelio.anixart.presentation.main.embed

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Commands run once; the web player keeps its own state across a reattach.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface EmbedView : MvpView {
    fun handleYoutubeService(videoId: String?)

    fun handleVkService(embed: String)

    fun requestPosition(function: ((String) -> Unit)?)

    fun updateProgress()

    fun applyPlaybackSpeed()
}
