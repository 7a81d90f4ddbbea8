/*
 * Appeal body posted by ReleaseVideoAppealApi.add; all four fields are non-null and are written as
 * release_id, category_id, title and url.
 */
package com.oblelio.anixart.network.request.release

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ReleaseVideoAppealRequest(
    val releaseId: Long,
    val categoryId: Long,
    val title: String,
    val url: String
)
