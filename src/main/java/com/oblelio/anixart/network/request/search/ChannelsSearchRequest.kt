/*
 * Channel search body; every field is nullable, so any criterion can be left unset, and the keys
 * are in snake case.
 */
package com.oblelio.anixart.network.request.search

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ChannelsSearchRequest(
    val query: String?,
    val categoryId: Int?,
    val subscribed: Boolean?,
    val verified: Boolean?
)
