package com.oblelio.anixart.database.entity.release

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * A card of the discover screen's "interesting" row: what it shows and what a tap does (type and
 * action).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class Interesting : Serializable {
    var id: Long = 0
    var title: String? = null
    var description: String? = null
    var image: String? = null
    var type: Int = 0
    var action: String = ""
}
