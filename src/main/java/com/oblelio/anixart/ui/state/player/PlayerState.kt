/*
 * Keeps the player's episodes, current index, play mode and release, and answers which episode is
 * current and whether stepping back or forward is possible.
 */
package com.oblelio.anixart.ui.state.player

import com.oblelio.anixart.database.entity.episode.Episode
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class PlayerState : BaseState() {
    /**
     * Episodes list
     */
    var episodes: ArrayList<Episode> = ArrayList()

    /**
     * Episode index
     */
    var episodeIndex: Int = 0

    /**
     * Play mode
     */
    var playMode: Int = 0

    /**
     * Release model
     */
    lateinit var release: Release


    fun getCurrentEpisode(): Episode {
        return episodes[episodeIndex]
    }

    fun hasPrevious(): Boolean {
        return when (playMode) {
            // Mode 1 walks the list in reverse, so with 5 episodes at index 4 there is no previous
            // but there is a next; mode 2 follows list order, and any other mode allows neither.
            1 -> episodeIndex + 1 != episodes.size
            2 -> episodeIndex > 0
            else -> false
        }
    }

    fun hasNext(): Boolean {
        return when (playMode) {
            1 -> episodeIndex > 0
            2 -> episodeIndex + 1 != episodes.size
            else -> false
        }
    }
}
