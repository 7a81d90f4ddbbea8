package com.oblelio.anixart.network.response.auth

import com.oblelio.anixart.network.Response

/**
 * A code went to the account's email; the new password takes effect once it is confirmed.
 * 2 no account with that login or email.
 */
class RestoreResponse : Response() {
    var login: String? = null
    var email: String? = null
    var hash: String? = null
}
