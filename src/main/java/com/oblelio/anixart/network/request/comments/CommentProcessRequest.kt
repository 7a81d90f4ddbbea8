package com.oblelio.anixart.network.request.comments

import com.fasterxml.jackson.databind.PropertyNamingStrategies
import com.fasterxml.jackson.databind.annotation.JsonNaming

@JsonNaming(PropertyNamingStrategies.SnakeCaseStrategy::class)
class CommentProcessRequest(
    val reason: String?,
    val comment: String?,
    val duration: Long?,
    val isSendMessage: Boolean,
    val isChecked: Boolean,
    val isDeleteComment: Boolean
)
