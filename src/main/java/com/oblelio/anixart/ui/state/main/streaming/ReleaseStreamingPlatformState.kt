/*
 * Mutable holder for one release's streaming platforms: its ids, the loaded release, the platform
 * list and a loading flag.
 */
package com.oblelio.anixart.ui.state.main.streaming

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

class ReleaseStreamingPlatformState : BaseState() {
    var releaseId: Long = 0L
    var release: Release? = null
    var platforms: ArrayList<Any>? = null
    var episodeId: Long = 0L

    var isLoading: Boolean = false
}
