package com.oblelio.anixart.database.entity.notification.friend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.notification.ProfileNotification
import com.oblelio.anixart.database.entity.profile.Profile

@JsonIgnoreProperties(ignoreUnknown = true)
class ProfileFriendNotification : ProfileNotification() {
    var profile: Profile? = null
    var status: Status? = null

    // A friend request came in, or one the user sent was accepted
    enum class Status { REQUEST, ACCEPT }
}
