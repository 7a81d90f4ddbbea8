package com.oblelio.anixart.database.entity.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * A profile theme the user may pick on the showcase settings screen.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class AvailableTheme : Serializable {
    var id: Long = 0
    var name: String = ""
}
