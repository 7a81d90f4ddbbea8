package com.oblelio.anixart.ui.logic.main.related

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState

/**
 * One franchise: its name, description and image, and its releases page by page.
 */
class RelatedUiLogic : BaseState() {
    var relatedId = 0L
    var nameRu: String? = null
    var description: String? = null
    var image: String? = null
    var page = 0
    var hasMore = true
    val releases = ArrayList<Release>()

    fun reset() {
        page = 0
        hasMore = true
        releases.clear()
    }
}
