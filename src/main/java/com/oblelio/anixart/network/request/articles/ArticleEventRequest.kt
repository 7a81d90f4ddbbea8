package com.oblelio.anixart.network.request.articles

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ArticleEventRequest(
    val type: Type,
    val entryPoint: EntryPoint,
    val articleIds: Set<Long>
) {
    enum class Type { VIEW, OPEN }

    /** Where the article was shown, so the server can count views per screen. */
    enum class EntryPoint { FEED, LATEST, CHANNEL, SEARCH, UNKNOWN }
}
