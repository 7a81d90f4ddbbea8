/*
 * Subscribes to the messaging topic named in the response, and skips the call when topicName is
 * null.
 */
package com.oblelio.anixart.presentation.main

import com.google.firebase.messaging.FirebaseMessaging
import com.oblelio.anixart.network.response.auth.FirebaseResponse

internal object MainPresenterOnFirebase1 : Function1<Any?, Unit> {
    override fun invoke(it: Any?) {
        val out = it as FirebaseResponse

        out.topicName?.let {
            FirebaseMessaging.getInstance().subscribeToTopic(it)
        }
    }
}
