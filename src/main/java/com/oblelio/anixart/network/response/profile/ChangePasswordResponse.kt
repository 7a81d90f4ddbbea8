/*
 * Reply to a password change with two error codes and a token that stays null until it is set.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.network.Response

class ChangePasswordResponse : Response() {
    companion object {
        const val INVALID_PASSWORD = 2
        const val INVALID_CURRENT_PASSWORD = 3
    }

    var token: String? = null
}
