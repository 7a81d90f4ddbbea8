/*
 * Notification count result; the count is a Long that defaults to 0.
 */
package com.oblelio.anixart.network.response.notifications

import com.oblelio.anixart.network.Response

class NotificationCountResponse : Response() {
    var notifications: Long = 0L
}
