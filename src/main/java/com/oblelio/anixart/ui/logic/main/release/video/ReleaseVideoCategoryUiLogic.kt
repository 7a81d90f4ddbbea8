/*
 * Holds which release and category are listed, the next page to load, whether more pages remain
 * and the videos gathered so far.
 */
package com.oblelio.anixart.ui.logic.main.release.video

import com.oblelio.anixart.database.entity.release.video.ReleaseVideo
import com.oblelio.anixart.database.entity.release.video.ReleaseVideoCategory
import com.oblelio.anixart.ui.state.BaseState

/** One category of a release's videos, page by page. */
class ReleaseVideoCategoryUiLogic : BaseState() {
    var releaseId = 0L
    var category: ReleaseVideoCategory? = null
    var page = 0
    /**
     * Starts true, and reset sets it back, so an empty list still counts as having pages to fetch.
     */
    var hasMore = true
    val videos = ArrayList<ReleaseVideo>()

    fun reset() {
        page = 0
        hasMore = true
        videos.clear()
    }
}
