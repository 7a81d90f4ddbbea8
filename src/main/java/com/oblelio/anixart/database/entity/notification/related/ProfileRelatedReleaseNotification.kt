/*
 * Notification that carries a release; the release stays null when the payload omits it, and
 * unknown keys are ignored.
 */
package com.oblelio.anixart.database.entity.notification.related

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.notification.ProfileNotification
import com.oblelio.anixart.database.entity.release.Release

@JsonIgnoreProperties(ignoreUnknown = true)
class ProfileRelatedReleaseNotification : ProfileNotification() {
    var release: Release? = null
}
