/*
 * Top-list tab state whose createFilterRequest turns the category and status ids into a
 * FilterRequest.
 */
package com.oblelio.anixart.ui.logic.main.top

import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.network.request.filter.FilterRequest
import com.oblelio.anixart.ui.state.BaseState

class TopTabUiLogic : BaseState() {
    var categoryId: Long? = null
    var statusId: Long? = null
    var sort = 0
    lateinit var filters: ArrayList<Any>
    var page = 0
    val releases = ArrayList<Release>()

    /**
     * The sort order comes from sortType, not from the sort field. Null ids are passed through as
     * they are, and only statusId 2 adds an episode range of 1 to 48.
     */
    fun createFilterRequest(sortType: Int): FilterRequest {
        val request = FilterRequest()

        request.setCategoryId(categoryId)
        request.setStatusId(statusId)

        if (statusId == 2L) {
            request.setEpisodesFrom(1)
            request.setEpisodesTo(48)
        }

        request.setSort(sortType)

        return request
    }
}
