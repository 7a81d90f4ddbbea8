/*
 * Carries one nullable topic name in addition to the base Response fields.
 */
package com.oblelio.anixart.network.response.auth

import com.oblelio.anixart.network.Response

class FirebaseResponse : Response() {
    var topicName: String? = null
}
