/*
 * Notification settings as read from the server: one Boolean switch per notification kind, all
 * false by default; a profile notification status that defaults to 1; and id lists of status and
 * type preferences, which are empty by default.
 */
package com.oblelio.anixart.network.response.preferences

import com.oblelio.anixart.network.Response

class NotificationPreferenceResponse : Response() {
    var isEpisodeNotificationsEnabled: Boolean = false
    var isCommentNotificationsEnabled: Boolean = false
    var isMyCollectionCommentNotificationsEnabled: Boolean = false
    var isArticleNotificationsEnabled: Boolean = false
    var isMyArticleCommentNotificationsEnabled: Boolean = false
    var isProfileNotificationsEnabled: Boolean = false
    var profileNotificationStatus: Int = 1
    var profileStatusNotificationPreferences: List<Int> = emptyList()
    var profileTypeNotificationPreferences: List<Long> = emptyList()
}
