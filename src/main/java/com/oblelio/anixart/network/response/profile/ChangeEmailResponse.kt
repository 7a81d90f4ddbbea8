/*
 * Result codes for an email change: an invalid new email, an invalid current email, or an email
 * that is already taken.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.network.Response

class ChangeEmailResponse : Response() {
    companion object {
        const val INVALID_EMAIL = 2
        const val INVALID_CURRENT_EMAIL = 3
        const val EMAIL_ALREADY_TAKEN = 4
    }
}
