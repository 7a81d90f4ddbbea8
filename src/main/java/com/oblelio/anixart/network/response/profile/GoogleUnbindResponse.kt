/*
 * Declares the single result code for unbinding a Google account: nothing is bound.
 */
package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.network.Response

class GoogleUnbindResponse : Response() {
    companion object {
        const val GOOGLE_NOT_BOUND = 2
    }
}
