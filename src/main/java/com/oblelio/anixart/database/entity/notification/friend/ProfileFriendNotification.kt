package com.oblelio.anixart.database.entity.notification.friend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.notification.ProfileNotification
import com.oblelio.anixart.database.entity.profile.Profile

@JsonIgnoreProperties(ignoreUnknown = true)
class ProfileFriendNotification : ProfileNotification() {
    var profile: Profile? = null
}
