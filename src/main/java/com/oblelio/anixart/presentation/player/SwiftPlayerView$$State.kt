/*
 * Passes playEpisode to every attached player view. The command holds the episode, and as a
 * one-shot command it is removed after running, so an episode chosen with no view attached reaches
 * the next attached view once.
 */
package com.oblelio.anixart.presentation.player

import com.oblelio.anixart.database.entity.episode.Episode
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SwiftPlayerView$$State` : MvpViewState<SwiftPlayerView>(), SwiftPlayerView {
    override fun playEpisode(episode: Episode) {
        val command = PlayEpisodeCommand(episode)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) view.playEpisode(episode)
        viewCommands.afterApply(command)
    }

    inner class PlayEpisodeCommand(val episode: Episode) : ViewCommand<SwiftPlayerView>("playEpisode", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SwiftPlayerView) {
            view.playEpisode(episode)
        }
    }

}
