package com.oblelio.anixart.ui.logic.main.notifications

import com.oblelio.anixart.ui.state.BaseState

/**
 * The notification settings: the profile list notifications switch, which list statuses (1 all,
 * 2 selected, 3 per release) and which of them, and the episode types notified.
 */
class NotificationsPreferenceUiLogic : BaseState() {
    var notificationsEnabled = false
    var episodeNotificationsEnabled = true
    var status = 1
    val profileStatusNotificationPreferences = LinkedHashSet<Int>()
    val profileTypeNotificationPreferences = LinkedHashSet<Long>()
    val types = ArrayList<String>()
    val typesValues = ArrayList<String>()
}
