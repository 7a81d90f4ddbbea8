/*
 * Moxy view for the episodes screen. Every command defaults to OneExecutionStateStrategy, so it
 * reaches a view once and is not replayed; only showLoading and hideLoading are kept for replay,
 * under the shared "loading" tag.
 */
package com.oblelio.anixart.presentation.main.episodes

import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.database.entity.episode.source.Source
import com.oblelio.anixart.database.entity.episode.type.Type
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(OneExecutionStateStrategy::class)
interface EpisodesView : MvpView {
    /**
     * Because it shares the tag with hideLoading, a view that attaches later gets only whichever
     * of the two was called last.
     */
    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun showLoading()

    @StateStrategyType(AddToEndSingleTagStrategy::class, tag = "loading")
    fun hideLoading()

    fun onFailed()

    fun showType(type: Type)

    fun onTypeSelected(type: Type)

    fun onSourceSelected(source: Source)

    fun onEpisodeClick(episode: Episode)

    fun onReport(episode: Episode)

    /** The streams (by name) that the episode's page gave, for the chosen player. */
    fun onEpisodeParsed(episode: Episode, player: Int, streams: HashMap<String, String>)
}
