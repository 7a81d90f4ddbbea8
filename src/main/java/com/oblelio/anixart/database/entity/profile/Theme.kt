/*
 * Jackson model of a theme, read by id and name, that ignores any other keys.
 */
package com.oblelio.anixart.database.entity.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class Theme : Serializable {
    var id: Long = 0
    var name: String? = null
}
