/*
 * Body carrying only the page index of a channel permission list, under the key page.
 */
package com.oblelio.anixart.network.request.channels

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ChannelPermissionsFilterRequest(
    val page: Int
)
