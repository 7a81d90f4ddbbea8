package com.oblelio.anixart.network.response.auth

import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.network.Response

/**
 * The session a sign-in or a confirmed code opens. Sign-in: 2 no such login, 3 wrong password,
 * 402 banned. Code confirmation: 2 wrong code.
 */
class SignInResponse : Response() {
    var profile: Profile? = null
    var profileToken: String? = null
}
