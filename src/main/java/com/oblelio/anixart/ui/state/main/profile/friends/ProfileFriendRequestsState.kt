/*
 * Paging state for a profile's friend requests, with a loading flag, page, total and profileId.
 */
package com.oblelio.anixart.ui.state.main.profile.friends

import com.oblelio.anixart.ui.state.BaseState

class ProfileFriendRequestsState : BaseState() {
    var isLoading: Boolean = false
    var requests: ArrayList<Any>? = null

    var page: Int = 0
    var total: Int = 0
    var profileId: Long = 0L
}
