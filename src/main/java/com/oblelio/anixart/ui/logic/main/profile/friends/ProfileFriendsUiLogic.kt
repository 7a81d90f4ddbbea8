package com.oblelio.anixart.ui.logic.main.profile.friends

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.ui.state.BaseState

/**
 * The friends screen's state, and how a profile's friend status reads for the viewer.
 */
class ProfileFriendsUiLogic : BaseState() {
    var profileId = 0L
    var isInitialized = false
    var page = 0
    var totalCount = 0L
    val friends = ArrayList<Profile>()

    /** Back to the first page with nothing loaded. */
    fun clear() {
        page = 0
        totalCount = 0L
        friends.clear()
    }

    enum class FriendStatusLogic { IS_NOT_FRIEND, IS_FRIEND, IN_FRIEND_REQUEST_SENT, OUT_FRIEND_REQUEST_SENT }

    companion object {
        /**
         * friendStatus is the viewer's tie to the profile: an incoming request is one the profile
         * sent to the viewer, an outgoing one the viewer sent. A viewer has no tie to himself.
         */
        fun resolve(userId: Long, viewerId: Long, friendStatus: Profile.FriendStatus?): FriendStatusLogic {
            if (userId == viewerId) return FriendStatusLogic.IS_NOT_FRIEND
            return when (friendStatus) {
                Profile.FriendStatus.FRIEND -> FriendStatusLogic.IS_FRIEND
                Profile.FriendStatus.INCOMING_REQUEST -> FriendStatusLogic.IN_FRIEND_REQUEST_SENT
                Profile.FriendStatus.OUTGOING_REQUEST -> FriendStatusLogic.OUT_FRIEND_REQUEST_SENT
                null -> FriendStatusLogic.IS_NOT_FRIEND
            }
        }
    }
}
