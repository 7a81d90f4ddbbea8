/*
 * Reply that bundles a release with its video blocks, latest videos and streaming platforms, plus
 * the canAppeal flag.
 */
package com.oblelio.anixart.network.response.release.video

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.database.entity.release.streaming.ReleaseStreamingPlatform
import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoBlock
import com.oblelio.anixart.network.Response

class ReleaseVideoMainResponse : Response() {
    /**
     * Starts null and the lists start empty, so code reading an unfilled reply sees no items
     * rather than null lists.
     */
    var release: Release? = null
    var blocks: List<ReleaseVideoBlock> = emptyList()
    var lastVideos: List<ReleaseVideo> = emptyList()
    var streamingPlatforms: List<ReleaseStreamingPlatform> = emptyList()
    var canAppeal: Boolean = false
}
