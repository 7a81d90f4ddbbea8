/*
 * Friend request removal result that returns a nullable friend status.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response

class RemoveFriendRequestResponse : Response() {
    var friendStatus: Profile.FriendStatus? = null
}
