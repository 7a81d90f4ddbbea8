package com.oblelio.anixart.database.entity.release.streaming

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * A service where a release can be watched, opened at its url.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ReleaseStreamingPlatform : Serializable {
    var id: Long = 0
    var name: String? = null
    var icon: String? = null
    var url: String = ""
}
