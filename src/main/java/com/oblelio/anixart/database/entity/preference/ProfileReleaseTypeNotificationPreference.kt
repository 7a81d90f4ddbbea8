package com.oblelio.anixart.database.entity.preference

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.episode.type.Type
import java.io.Serializable

/**
 * One episode type (voice-over) whose new episodes of a release the profile is notified about.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ProfileReleaseTypeNotificationPreference : Serializable {
    var id: Long = 0
    lateinit var type: Type
}
