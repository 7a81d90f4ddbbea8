package com.oblelio.anixart.utils

import com.oblelio.anixart.database.entity.profile.Profile

/**
 * The profile already carries the new status; oldStatus is the one it had before. isForced makes
 * subscribers apply the change whatever the new status is.
 */
class OnFetchProfileFriendStatus(
    val profile: Profile,
    val oldStatus: Profile.FriendStatus?,
    val isForced: Boolean
) {
    val profileId get() = profile.id
    val status get() = profile.friendStatus
}
