/*
 * Jackson model of a role with snake_case naming, where unknown keys are skipped. Profile.roles
 * and ProfileRole.roles hold lists of it.
 */
package com.oblelio.anixart.database.entity.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import java.io.Serializable

/**
 * A role granted to a profile.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class RoleDto : Serializable {
    var id: Long = 0L
    var name: String? = null
    var color: String? = null
}
