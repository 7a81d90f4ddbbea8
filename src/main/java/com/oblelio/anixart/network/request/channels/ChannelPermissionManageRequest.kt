/*
 * Permission change body for one profile, sent as snake-case keys; permission is nullable while
 * profileId is required.
 */
package com.oblelio.anixart.network.request.channels

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ChannelPermissionManageRequest(
    val profileId: Long,
    val permission: Int?
)
