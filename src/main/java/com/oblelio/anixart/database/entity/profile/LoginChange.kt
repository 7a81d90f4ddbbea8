package com.oblelio.anixart.database.entity.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import java.io.Serializable

/**
 * One change of a profile's login: the login taken and when, in seconds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class LoginChange : Serializable {
    var id: Long = 0L
    var login: String? = null
    var timestamp: Long = 0L
}
