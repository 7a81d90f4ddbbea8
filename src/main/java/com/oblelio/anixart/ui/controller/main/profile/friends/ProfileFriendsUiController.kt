package com.oblelio.anixart.ui.controller.main.profile.friends

import com.airbnb.epoxy.Typed3EpoxyController
import com.oblelio.anixart.R
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.ui.model.common.LoadingModel_
import com.oblelio.anixart.ui.model.common.SectionHeaderModel
import com.oblelio.anixart.ui.model.common.SectionHeaderModel_
import com.oblelio.anixart.ui.model.main.profile.friends.FriendModel_

/**
 * The own page's two friend request rows, one row per friend, and a loading row while more pages
 * may follow.
 */
class ProfileFriendsUiController : Typed3EpoxyController<List<Profile>, Boolean, ProfileFriendsUiController.Listener>() {
    init {
        isDebugLoggingEnabled = false
        setFilterDuplicates(true)
    }

    /** The own friends page opens the friend requests from its first two rows. */
    var isOwnProfile = false

    override fun buildModels(friends: List<Profile>, hasMore: Boolean, listener: Listener) {
        if (isOwnProfile) {
            listOf(R.string.friend_requests_incoming, R.string.friend_requests_outgoing).forEachIndexed { action, title ->
                SectionHeaderModel_().setTitleResId(title).setShowButton(true).setButtonAction(action)
                    .setListener(listener).id("requests$action").addTo(this)
            }
        }
        friends.forEach { profile ->
            add(FriendModel_().apply {
                id(profile.id)
                username(profile.login)
                avatarUrl(profile.avatar)
                isOnline(profile.isOnline)
                isVerified(profile.isVerified)
                friendCount(profile.friendCount.toInt())
                animationId(profile.badge?.id)
                animationUrl(profile.badge?.badgeUrl)
                animationType(profile.badge?.type)
                // Only a friend who keeps social features open can be written to.
                isHighlighted(!profile.isSocialHidden)
                listener(listener)
            })
        }
        if (hasMore) add(LoadingModel_().apply { id("loading") })
    }

    fun isEmpty(): Boolean = adapter.itemCount == 0

    interface Listener : SectionHeaderModel.Listener {
        fun showFriendsInfo()
        fun onFirstAction(actionId: Int, id: Long)
        fun onSecondAction(actionId: Int, id: Long)
        fun onFriendClick(id: Long)
    }
}
