package com.oblelio.anixart.database.entity.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import java.io.Serializable

/**
 * A badge a profile shows beside its name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class Badge : Serializable {
    var id: Long = 0L
    var name: String? = null
    var type: Int = 0
    var imageUrl: String? = null
    var badgeUrl: String? = null
    /** When the profile earned it, in seconds; 0 when unknown. */
    var timestamp: Long = 0L
}
