/*
 * A video category's id and name, read from JSON ignoring unknown keys.
 */
package com.oblelio.anixart.database.entity.release.video

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class ReleaseVideoCategory : Serializable {
    var id: Long = 0
    var name: String? = null
}
