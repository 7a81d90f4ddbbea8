package com.oblelio.anixart.database.entity.release.video

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import java.io.Serializable

/**
 * One category of a release's videos with its first few videos, as the videos screen lists them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ReleaseVideoBlock : Serializable {
    var category: ReleaseVideoCategory? = null
    var videos: List<ReleaseVideo> = emptyList()
}
