/*
 * Epoxy controller that draws one of three lists from EpisodesUiLogic, chosen by its state string,
 * and hands the presenter listener to every row. setData(logic, listener) triggers each build,
 * which reads the logic's current contents.
 */
package com.oblelio.anixart.ui.controller.main.episodes

import com.airbnb.epoxy.Typed2EpoxyController
import com.oblelio.anixart.presentation.main.episodes.EpisodesPresenterListener
import com.oblelio.anixart.ui.logic.main.episodes.EpisodesUiLogic
import com.oblelio.anixart.ui.model.main.episodes.EpisodeModel_
import com.oblelio.anixart.ui.model.main.episodes.SourceModel_
import com.oblelio.anixart.ui.model.main.episodes.TypeModel_

/**
 * Draws the list that the logic's state names: types, sources or episodes.
 */
class EpisodesUiController : Typed2EpoxyController<EpisodesUiLogic, EpisodesPresenterListener>() {
    init {
        isDebugLoggingEnabled = false
    }

    /**
     * Types and sources use their own ids as model ids; episode rows use the episode's position as
     * their id.
     */
    public override fun buildModels(uiLogic: EpisodesUiLogic, listener: EpisodesPresenterListener) {
        // Any state other than STATE_TYPES and STATE_SOURCES falls through to the episode list.
        when (uiLogic.state) {
            "STATE_TYPES" -> uiLogic.types.forEach { type ->
                TypeModel_()
                    .id(type.id)
                    .name(type.name)
                    .episodesCount(type.episodesCount)
                    .viewCount(type.viewCount)
                    .isSub(type.isSub)
                    .pinned(type.pinned)
                    .listener(listener)
                    .addTo(this)
            }
            "STATE_SOURCES" -> uiLogic.sources.forEach { source ->
                SourceModel_()
                    .id(source.id)
                    .name(source.name)
                    .episodesCount(source.episodesCount)
                    .listener(listener)
                    .addTo(this)
            }
            else -> uiLogic.episodes.forEach { episode ->
                EpisodeModel_()
                    .id(episode.position.toLong())
                    .position(episode.position)
                    .name(episode.name)
                    .isWatched(episode.isWatched)
                    .listener(listener)
                    .addTo(this)
            }
        }
    }
}
