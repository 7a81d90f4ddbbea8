/*
 * Jackson model of a trimmed-down comment, with unknown keys ignored. It is open so that
 * ArticleCommentCompact can add the article the comment is on.
 */
package com.oblelio.anixart.database.entity.comment

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.database.entity.profile.Profile
import java.io.Serializable

/**
 * A comment as a notification quotes it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
open class CommentCompact : Serializable {
    var id: Long = 0
    var profile: Profile? = null
    var message: String? = null
    var timestamp: Long = 0
    @get:JsonProperty("is_spoiler")
    var isSpoiler: Boolean = false
    @get:JsonProperty("is_deleted")
    var isDeleted: Boolean = false
}
