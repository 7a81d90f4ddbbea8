/*
 * Shared search body of SearchApi: a nullable query plus a required Int searchBy, keyed search_by.
 */
package com.oblelio.anixart.network.request.search

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class SearchRequest(
    val query: String?,
    val searchBy: Int
)
