/*
 * Wraps the list of ProfileReleaseTypeNotificationPreference entities that a preferences reply
 * returns.
 */
package com.oblelio.anixart.network.response.preferences

import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.database.entity.preference.ProfileReleaseTypeNotificationPreference
import com.oblelio.anixart.network.Response

class ProfileReleaseTypeNotificationPreferencesResponse : Response() {
    /**
     * Bound to the JSON key profile_release_type_notification_preferences; since the field is
     * lateinit, reading it before it is set throws.
     */
    @get:JsonProperty("profile_release_type_notification_preferences")
    lateinit var profileReleaseTypeNotificationPreferences: List<ProfileReleaseTypeNotificationPreference>
}
