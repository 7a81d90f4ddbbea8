/*
 * Holds an episode browser for one release: the release, its episodes, the sources and types to
 * pick from, the current selection, sort and search settings, and watch markers. release is
 * lateinit and must be assigned before it is read.
 */
package com.oblelio.anixart.ui.state.main.episodes

import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.database.entity.episode.LastWatchedEpisode
import com.oblelio.anixart.database.entity.episode.source.Source
import com.oblelio.anixart.database.entity.episode.type.Type
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

open class EpisodesState : BaseState() {
    var releaseId: Long = 0
    lateinit var release: Release
    var episodes = arrayListOf<Episode>()
    var sources = arrayListOf<Source>()
    var types = arrayListOf<Type>()
    var page = 0
    var sortType: String? = null
    var searchQuery: String? = null
    var isLoading = false
    var isRefreshing = false
    var lastWatchedEpisode: LastWatchedEpisode? = null
    var firstEpisode: Episode? = null
    var lastEpisode: Episode? = null
    var isWatched = false
    var isSelected = false
    var isExpanded = false
    var selectedType: Type? = null
    var selectedSource: Source? = null
    var isSyncing = false

    @Transient
    var pendingEpisode: Episode? = null

    @Transient
    var pendingIndex: Int = 0

    /**
     * Empties only the three lists; page, selection, markers and flags keep their values.
     */
    fun clearLists() {
        episodes.clear()
        sources.clear()
        types.clear()
    }
}
