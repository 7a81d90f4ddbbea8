package com.oblelio.anixart.database.entity.release

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import java.io.Serializable

/**
 * A franchise: the group of releases related to each other.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class Related : Serializable {
    var id: Long = 0L
    var name: String? = null
    var nameRu: String? = null
    var description: String? = null
    var image: String? = null
    var releaseCount: Long = 0L
    // Poster, cover and banner, in that order
    var images: List<String>? = null
}
