package com.oblelio.anixart.network.response.profile

import com.oblelio.anixart.network.Response

/**
 * The viewer's login and when it may next be changed, in seconds; 0 when it may be changed now.
 */
class ChangeLoginInfoResponse : Response() {
    var login: String? = null
    var nextChangeAvailableAt: Long = 0L
}
