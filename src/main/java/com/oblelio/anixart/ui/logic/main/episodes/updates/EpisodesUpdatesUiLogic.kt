package com.oblelio.anixart.ui.logic.main.episodes.updates

import com.oblelio.anixart.database.entity.episode.EpisodeUpdate
import com.oblelio.anixart.ui.state.BaseState

/**
 * The update history of one episode source, page by page.
 */
class EpisodesUpdatesUiLogic : BaseState() {
    var sourceId: Long = 0
    var page: Int = 0
    var totalCount: Long = 0
    val episodesUpdates = ArrayList<EpisodeUpdate>()
}
