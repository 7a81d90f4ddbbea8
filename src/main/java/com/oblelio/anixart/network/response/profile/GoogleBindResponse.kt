/*
 * Result codes for binding a Google account: an invalid request or an account that is already
 * bound.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.network.Response

class GoogleBindResponse : Response() {
    companion object {
        const val INVALID_REQUEST = 2
        const val GOOGLE_ALREADY_BOUND = 3
    }
}
