/*
 * Reply to an email-change confirmation, with an invalid-password code and a nullable emailHint.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.network.Response

class ChangeEmailConfirmResponse : Response() {
    companion object {
        const val INVALID_PASSWORD = 2
    }

    var emailHint: String? = null
}
