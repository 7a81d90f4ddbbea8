/*
 * Profile reply holding a nullable Profile and a flag bound to is_my_profile, which is false by
 * default.
 */
package com.oblelio.anixart.network.response.profile

import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response

class ProfileResponse : Response() {
    var profile: Profile? = null

    @get:JsonProperty("is_my_profile")
    var isMyProfile = false
}
