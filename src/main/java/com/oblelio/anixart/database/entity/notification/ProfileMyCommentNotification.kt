/*
 * Base for notifications that hold a single comment, left abstract so each subclass declares it
 * and picks its JSON key.
 */
package com.oblelio.anixart.database.entity.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.comment.CommentCompact

@JsonIgnoreProperties(ignoreUnknown = true)
abstract class ProfileMyCommentNotification<T : CommentCompact> : ProfileNotification() {
    abstract var comment: T
}
