/*
 * Lists friend requests for one direction, each row carrying the profile's details and badge. Type
 * 0 fills the buttons for incoming requests, and any other type fills them for outgoing ones. Rows
 * get button positions 1 and 2 when incoming, or 1 and 3 when outgoing.
 */
package com.oblelio.anixart.ui.controller.main.profile.friends

import com.oblelio.anixart.epoxy.Typed5EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.main.profile.friends.FriendRequestModel
import com.oblelio.anixart.ui.model.main.profile.friends.FriendRequestModel_

/**
 * One row per friend request. An incoming request (type 0) can be accepted (action 1) or hidden
 * (option 2); an outgoing one can only be withdrawn (option 3).
 */
class ProfileFriendRequestsUiController :
    Typed5EpoxyController<Int, List<Profile>, Long, Boolean, ProfileFriendRequestsUiController.Listener>() {
    /**
     * Debug logging is off; repeated profile ids keep one row.
     */
    init {
        isDebugLoggingEnabled = false
        setFilterDuplicates(true)
    }

    override fun buildModels(type: Int, friendRequests: List<Profile>, totalCount: Long, hasMore: Boolean, listener: Listener) {
        // Any type other than 0, not only 1, is treated as outgoing.
        val isIncoming = type == 0
        friendRequests.forEach { profile ->
            add(FriendRequestModel_().apply {
                id(profile.id)
                name(profile.login)
                avatarUrl(profile.avatar)
                isOnline(profile.isOnline)
                isVerified(profile.isVerified)
                // The friend count is narrowed from Long to Int.
                friendCount(profile.friendCount.toInt())
                lastSeenTime(profile.lastActivityTime)
                // Outgoing rows get 0 as the accept text, while the accept position stays 1 for
                // both directions.
                acceptTextRes(if (isIncoming) R.string.friend_request_accept else 0)
                acceptPosition(1)
                declineTextRes(if (isIncoming) R.string.friend_request_hide else R.string.friend_request_cancel)
                declinePosition(if (isIncoming) 2 else 3)
                animationId(profile.badge?.id)
                animationUrl(profile.badge?.badgeUrl)
                animationType(profile.badge?.type)
                listener(listener)
            })
        }
        if (hasMore) add(LoadingModel_().apply { id("loading") })
    }

    /**
     * Counts the rows of the last finished build.
     */
    fun isEmpty(): Boolean = adapter.itemCount == 0

    interface Listener : FriendRequestModel.Listener {
        fun onFriendRequestAction(type: Int, id: Long)
        fun onFriendRequestOption(type: Int, id: Long)
        fun onItemRemoved(id: Long)
        fun onCountUpdated(count: Int?)
    }
}
