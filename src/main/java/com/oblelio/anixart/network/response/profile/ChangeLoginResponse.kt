/*
 * Result codes for a login change: an invalid login, a login that is already taken, or a time
 * limit.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.network.Response

class ChangeLoginResponse : Response() {
    companion object {
        const val INVALID_LOGIN = 2
        const val LOGIN_ALREADY_TAKEN = 3
        const val TIME_LIMIT = 4
    }
}
