/*
 * Plain state for a release's streaming platforms: the release id, an optional release, the
 * platform list and a selected platform id.
 */
package com.oblelio.anixart.ui.logic.main.streaming

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.database.entity.release.streaming.ReleaseStreamingPlatform
import com.oblelio.anixart.ui.state.BaseState

class ReleaseStreamingPlatformUiLogic : BaseState() {
    var releaseId = 0L
    var release: Release? = null
    lateinit var platforms: ArrayList<ReleaseStreamingPlatform>
    var platformId = 0L
}
