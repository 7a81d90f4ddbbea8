/*
 * Report body sent by ReportApi.report, holding the entity id, a Long reason and the message text.
 */
package com.oblelio.anixart.network.request.report

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class ReportRequest(
    val entityId: Long,
    val reason: Long,
    val message: String
)
