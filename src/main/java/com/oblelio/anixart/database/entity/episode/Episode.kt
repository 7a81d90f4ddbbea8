package com.oblelio.anixart.database.entity.episode

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.database.entity.episode.source.Source
import java.io.Serializable

/**
 * One episode of a release in one source: its place in the list and the address it plays from.
 * isWatched is this device's mark (the episode table), not a server field.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Episode : Serializable {
    var position: Int = 0
    var name: String? = null
    var url: String? = null
    var iframe: Boolean = false
    var source: Source? = null
    @get:JsonProperty("is_watched")
    var isWatched: Boolean = false
}
