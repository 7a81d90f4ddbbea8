package com.oblelio.anixart.network.response.auth

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response

/**
 * Code 2: the account is invalid; 3: no profile yet, sign-up is needed.
 */
class GoogleResponse : Response() {
    var profile: Profile? = null
    var profileToken: String? = null
}
