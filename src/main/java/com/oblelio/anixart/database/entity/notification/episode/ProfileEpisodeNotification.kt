/*
 * Notification about an episode that carries the release it belongs to; the release stays null if
 * the payload omits it.
 */
package com.oblelio.anixart.database.entity.notification.episode

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.notification.ProfileNotification
import com.oblelio.anixart.database.entity.release.Release

@JsonIgnoreProperties(ignoreUnknown = true)
class ProfileEpisodeNotification : ProfileNotification() {
    var release: Release? = null
}
