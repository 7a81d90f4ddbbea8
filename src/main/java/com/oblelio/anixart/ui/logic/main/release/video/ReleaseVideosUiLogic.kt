package com.oblelio.anixart.ui.logic.main.release.video

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.database.entity.release.streaming.ReleaseStreamingPlatform
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoBlock
import com.oblelio.anixart.ui.state.BaseState

/**
 * A release's videos: the main page (latest videos, category blocks, platforms) and the full list
 * page by page.
 */
class ReleaseVideosUiLogic : BaseState() {
    var releaseId: Long = 0
    var page: Int = 0
    var release: Release? = null
    val lastVideos = ArrayList<ReleaseVideo>()
    val blocks = ArrayList<ReleaseVideoBlock>()
    val streamingPlatforms = ArrayList<ReleaseStreamingPlatform>()
    val releaseVideos = ArrayList<ReleaseVideo>()
    var isMainLoaded = false
    var isVideosLoaded = false
    var canAppeal = false
}
