/*
 * Mutable channel create or edit body filled through setters; the two flags stay false and the two
 * texts stay null until they are set.
 */
package com.oblelio.anixart.network.request.channels

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ChannelCreateEditRequest {
    var title: String? = null
    var description: String? = null
    var isCommentingEnabled: Boolean = false
    var isArticleSuggestionEnabled: Boolean = false
}
