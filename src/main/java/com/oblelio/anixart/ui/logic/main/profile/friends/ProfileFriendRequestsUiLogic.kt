package com.oblelio.anixart.ui.logic.main.profile.friends

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.ui.state.BaseState

/**
 * The friend request list: incoming (type 0) or outgoing (any other type), the pages loaded so
 * far and the total the server counts.
 */
class ProfileFriendRequestsUiLogic : BaseState() {
    var friendRequestsType = 0
    var isInitialized = false
    var isLastPage = false
    var page = 0
    var totalCount = 0L
    lateinit var friendRequests: ArrayList<Profile>
}
