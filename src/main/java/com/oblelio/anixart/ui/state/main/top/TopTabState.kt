/*
 * Holds the top list's filter choices, loaded items and loading flag, and turns those filters into
 * a FilterRequest for the next load.
 */
package com.oblelio.anixart.ui.state.main.top

import com.oblelio.anixart.network.request.filter.FilterRequest
import com.oblelio.anixart.ui.state.BaseState

class TopTabState : BaseState() {
    var categoryId: Long? = null
    var statusId: Long? = null
    var sortType: Int = 0

    var items: ArrayList<Any?>? = null

    var isLoading: Boolean = false


    fun buildFilterRequest(sort: Int): FilterRequest {
        val request = FilterRequest()
        request.categoryId = categoryId
        request.statusId = statusId

        // Status id 2 also gets an episode range of 1 to 48; any other status, or none, leaves the
        // range unset.
        if (statusId == 2L) {
            request.episodesFrom = 1
            request.episodesTo = 48
        }

        // Sort comes from the argument, not from sortType.
        request.sort = sort
        return request
    }
}
