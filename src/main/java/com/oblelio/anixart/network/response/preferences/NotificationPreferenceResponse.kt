package com.oblelio.anixart.network.response.preferences

import com.oblelio.anixart.network.Response

class NotificationPreferenceResponse : Response() {
    var isEpisodeNotificationsEnabled: Boolean = false
    var isCommentNotificationsEnabled: Boolean = false
    var isMyCollectionCommentNotificationsEnabled: Boolean = false
    var isArticleNotificationsEnabled: Boolean = false
    var isMyArticleCommentNotificationsEnabled: Boolean = false
}
