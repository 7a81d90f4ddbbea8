package com.oblelio.anixart.network.request.comments

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

/** What the moderation dialog sets, in the order the presenters pass it through the repositories. */
@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class CommentProcessRequest(
    val message: String?,
    val banReason: String?,
    val banExpires: Long?,
    val isSpoiler: Boolean,
    val isDeleted: Boolean,
    val isBanned: Boolean
)
