/*
 * Turns a list of episode updates into one Epoxy row per update, filled with its name, type,
 * source and timestamp. Calling setData runs buildModels, and isEmpty then reports whether the
 * last build produced any rows.
 */
package com.oblelio.anixart.ui.controller.main.episodes.updates

import com.airbnb.epoxy.Typed3EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.episode.EpisodeUpdate
import com.oblelio.anixart.ui.model.main.episodes.EpisodeUpdateModel_

class EpisodesUpdatesUiController : Typed3EpoxyController<List<EpisodeUpdate>, Long, Boolean>() {
    init {
        isDebugLoggingEnabled = false
    }

    public override fun buildModels(
        episodesUpdates: List<EpisodeUpdate>,
        totalCount: Long,
        isLoadable: Boolean
    ) {
        // Row ids are list positions, so the row at index 2 keeps id 2 across rebuilds even when a
        // different update lands there.
        episodesUpdates.forEachIndexed { index, episode ->
            EpisodeUpdateModel_(R.layout.item_episodes_updates)
                .lastEpisodeUpdateName("")
                .lastEpisodeTypeUpdateName("")
                .lastEpisodeSourceUpdateName("")
                .id(index.toLong())
                .lastEpisodeUpdateName(episode.lastEpisodeUpdateName)
                .lastEpisodeTypeUpdateName(episode.typeName)
                .lastEpisodeSourceUpdateName(episode.sourceName)
                .lastEpisodeUpdateDate(episode.timestamp)
                .addTo(this)
        }
    }

    fun isEmpty(): Boolean {
        return adapter.itemCount == 0
    }
}
