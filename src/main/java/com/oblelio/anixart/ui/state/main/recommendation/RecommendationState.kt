package com.oblelio.anixart.ui.state.main.recommendation

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.ui.state.BaseState
import com.oblelio.anixart.ui.state.Pagination

class RecommendationState : BaseState() {
    var page = 0
    /**
     * pagination is lateinit and must be set before reading.
     */
    lateinit var pagination: Pagination
    val releases: ArrayList<Release> = ArrayList()
    var lastId: Long = 0

    // Set by the screen once it follows fetched releases.
    var initialized = false
    var spanCount = 1
    var totalCount = 0L
}
