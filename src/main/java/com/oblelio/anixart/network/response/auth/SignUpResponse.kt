package com.oblelio.anixart.network.response.auth

import com.oblelio.anixart.network.Response

/**
 * A code went to the email; the hash names the pending sign-up when the code is confirmed.
 * 2 invalid login, 3 login taken, 4 invalid email, 5 email taken.
 */
class SignUpResponse : Response() {
    var hash: String? = null
}
