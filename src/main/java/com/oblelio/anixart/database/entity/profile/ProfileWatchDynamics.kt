package com.oblelio.anixart.database.entity.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import java.io.Serializable

/**
 * Episodes a profile watched on one day; timestamp is that day in seconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ProfileWatchDynamics : Serializable {
    var id: Long = 0L
    var count: Int = 0
    var day: Int = 0
    var timestamp: Long = 0L
}
