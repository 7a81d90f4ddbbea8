/*
 * Paging state for a profile's lists tab, keyed by profileId and userId. Its query, status and
 * sort fields plus a hasMore flag start empty, zero or false.
 */
package com.oblelio.anixart.ui.state.main.profile.lists

import com.oblelio.anixart.ui.state.BaseState

class ProfileListsTabState : BaseState() {
    var isLoading: Boolean = false
    var lists: ArrayList<Any>? = null

    var page: Int = 0
    var total: Int = 0

    var query: String? = null
    var profileId: Long = 0L
    var status: Int = 0
    var userId: Long = 0L
    var sort: Int = 0

    var hasMore: Boolean = false
}
