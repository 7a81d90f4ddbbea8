/*
 * The player's single view call, which hands it an episode and is delivered once, not replayed.
 */
package com.oblelio.anixart.presentation.player

import com.oblelio.anixart.database.entity.episode.Episode
import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface SwiftPlayerView : MvpView {
    fun playEpisode(episode: Episode)
}
