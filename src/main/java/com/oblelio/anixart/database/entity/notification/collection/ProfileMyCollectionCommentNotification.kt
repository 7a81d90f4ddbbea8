/*
 * Notification about a comment on the user's own collection, where the comment arrives under the
 * collection_comment key.
 */
package com.oblelio.anixart.database.entity.notification.collection

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.oblelio.anixart.database.entity.comment.CommentCompact
import com.oblelio.anixart.database.entity.notification.ProfileMyCommentNotification

@JsonIgnoreProperties(ignoreUnknown = true)
class ProfileMyCollectionCommentNotification : ProfileMyCommentNotification<CommentCompact>() {
    /**
     * The property is lateinit, so reading comment before Jackson sets it throws
     * UninitializedPropertyAccessException.
     */
    @get:JsonProperty("collection_comment")
    override lateinit var comment: CommentCompact
}
