package com.oblelio.anixart.database.entity.release

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Where a release stands (announced, airing, finished); lists show it by its id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class ReleaseStatus : Serializable {
    var id: Long = 0
}
