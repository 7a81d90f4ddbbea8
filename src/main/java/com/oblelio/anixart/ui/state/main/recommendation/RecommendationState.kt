package com.oblelio.anixart.ui.state.main.recommendation

import com.oblelio.anixart.ui.state.BaseState
import com.oblelio.anixart.ui.state.Pagination

class RecommendationState : BaseState() {
    var page = 0
    /**
     * pagination and releases are lateinit and must be set before reading.
     */
    lateinit var pagination: Pagination
    lateinit var releases: ArrayList<Any>
    var lastId: Long = 0
}
