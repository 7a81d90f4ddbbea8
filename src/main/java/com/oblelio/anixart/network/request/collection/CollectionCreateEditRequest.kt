/*
 * Mutable collection body filled through setters; releases holds release ids and starts empty,
 * isPrivate starts false, and the texts start null.
 */
package com.oblelio.anixart.network.request.collection

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class CollectionCreateEditRequest {
    var title: String? = null
    var description: String? = null
    var isPrivate: Boolean = false
    var releases: List<Long> = emptyList()
}
