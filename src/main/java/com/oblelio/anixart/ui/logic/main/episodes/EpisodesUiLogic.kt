package com.oblelio.anixart.ui.logic.main.episodes

import com.oblelio.anixart.ui.state.main.episodes.EpisodesState

/**
 * The episodes screen walks three lists: voice-over types, then the chosen type's sources, then
 * the chosen source's episodes; state names the list on screen.
 */
class EpisodesUiLogic : EpisodesState() {
    var state = "STATE_TYPES"

    /**
     * Empties the list of the current state only, so going back shows the list above unchanged.
     */
    fun clear() {
        when (state) {
            "STATE_TYPES" -> types.clear()
            "STATE_SOURCES" -> sources.clear()
            else -> episodes.clear()
        }
    }
}
