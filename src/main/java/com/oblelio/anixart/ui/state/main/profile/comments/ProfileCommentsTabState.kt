/*
 * Paging state for a profile's comments tab, with list, page, total, last comment id, query and
 * hasMore. sort starts at 1.
 */
package com.oblelio.anixart.ui.state.main.profile.comments

import com.oblelio.anixart.ui.state.BaseState

class ProfileCommentsTabState : BaseState() {
    var isLoading: Boolean = false
    var comments: ArrayList<Any>? = null

    var page: Int = 0
    var total: Int = 0
    var lastCommentId: Long = 0L

    var query: String? = null
    var profileId: Long = 0L

    var hasMore: Boolean = false
    // 1 newest, 2 oldest, 3 popular
    var sort: Int = 1
}
