package com.oblelio.anixart.network.response.auth

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response

/**
 * Code 2: the VK token is invalid; 3: no profile is bound to it yet, sign-up is needed.
 */
class VkResponse : Response() {
    var profile: Profile? = null
    var profileToken: String? = null
}
