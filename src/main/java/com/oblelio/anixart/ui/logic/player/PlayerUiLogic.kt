/*
 * Player state with a check for whether a following episode exists.
 */
package com.oblelio.anixart.ui.logic.player

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class PlayerUiLogic : BaseState() {
    lateinit var release: Release
    lateinit var playlist: ArrayList<Any>
    var index = 0
    var mode = 0

    /**
     * Mode 1 moves forward: with 5 items, index 3 gives true and index 4 gives false. Mode 2 moves
     * back and is true while index is above 0; any other mode gives false.
     */
    fun hasNextEpisode(): Boolean {
        return when (mode) {
            1 -> index + 1 != playlist.size
            2 -> index > 0
            else -> false
        }
    }
}
