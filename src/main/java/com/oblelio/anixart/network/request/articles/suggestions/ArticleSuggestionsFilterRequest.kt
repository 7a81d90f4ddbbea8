/*
 * Suggestion filter body with one nullable profile id, written as the snake-case key profile_id.
 */
package com.oblelio.anixart.network.request.articles.suggestions

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ArticleSuggestionsFilterRequest(
    val profileId: Long?
)
