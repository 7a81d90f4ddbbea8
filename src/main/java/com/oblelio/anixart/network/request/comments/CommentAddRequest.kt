/*
 * New comment body; parentCommentId and replyToProfileId are nullable and go out as snake-case
 * keys such as parent_comment_id.
 */
package com.oblelio.anixart.network.request.comments

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class CommentAddRequest(
    val parentCommentId: Long?,
    val replyToProfileId: Long?,
    val message: String?,
    val isSpoiler: Boolean
)
