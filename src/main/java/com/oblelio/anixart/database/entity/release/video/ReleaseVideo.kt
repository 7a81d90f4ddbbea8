/*
 * Holds one release video read from JSON: Jackson maps snake_case keys onto these mutable
 * properties and skips unknown keys, and absent keys leave the defaults of zero, false or null. It
 * points to its release, profile, category and hosting objects.
 */
package com.oblelio.anixart.database.entity.release.video

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import com.oblelio.anixart.database.entity.profile.Profile
import com.oblelio.anixart.database.entity.release.Release
import java.io.Serializable

/**
 * A video (trailer, opening) attached to a release.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ReleaseVideo : Serializable {
    var id: Long = 0L
    var title: String? = null
    var image: String? = null
    var url: String? = null
    var isFavorite: Boolean = false
    var timestamp: Long = 0L
    var release: Release? = null
    var profile: Profile? = null
    var category: ReleaseVideoCategory? = null
    var hosting: ReleaseVideoHosting? = null
}
