/*
 * Moderation body for a profile: an optional reason and expiry plus the isPermanent flag, all
 * under snake-case keys.
 */
package com.oblelio.anixart.network.request.profile

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ProfileProcessRequest(
    val reason: String?,
    val expiresAt: Long?,
    val isPermanent: Boolean
)
