package com.oblelio.anixart.database.entity.profile

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming
import java.io.Serializable

/**
 * A profile as the role list shows it: who holds a role, with every role that profile holds.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ProfileRole : Serializable {
    var id: Long = 0L
    var login: String? = null
    var avatar: String? = null
    var isOnline: Boolean = false
    var isVerified: Boolean = false
    var badgeId: Long? = null
    var badgeName: String? = null
    var badgeType: Int? = null
    var badgeUrl: String? = null
    var roles: List<RoleDto> = emptyList()
}
