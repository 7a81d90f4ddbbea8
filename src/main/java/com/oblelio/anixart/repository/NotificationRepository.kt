/*
 * Keeps NotificationApi and prefs as constructor properties and declares no calls.
 */
package com.oblelio.anixart.repository

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.network.api.NotificationApi

class NotificationRepository(
    val api: NotificationApi,
    val prefs: Prefs
)
