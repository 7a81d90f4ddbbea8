package com.oblelio.anixart.ui.logic.main.notifications

import com.oblelio.anixart.database.entity.notification.ProfileNotification
import com.oblelio.anixart.ui.state.BaseState

/**
 * The notifications screen's state: the selected type (1 all, 2 episodes, 3 related releases,
 * 4 articles, 5 friends, 6 comments), the page and the loaded list, and the server's preference
 * flags for each kind.
 */
class NotificationsUiLogic : BaseState() {
    var type = 1
    var page = 0
    val notifications = ArrayList<ProfileNotification>()
    var hasNew = false
    var reloadable = true

    // Friend notifications have no preference of their own, so they are always on.
    var friendNotificationsEnabled = true
    var episodeNotificationsEnabled = true
    var commentNotificationsEnabled = true
    var myCollectionCommentNotificationsEnabled = true
    var articleNotificationsEnabled = true
    var myArticleCommentNotificationsEnabled = true
}
