/*
 * Base for notifications that carry a comment and its parent, both of the subclass's comment type;
 * either one throws if read while unset.
 */
package com.oblelio.anixart.database.entity.notification

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.comment.CommentCompact

@JsonIgnoreProperties(ignoreUnknown = true)
abstract class ProfileCommentNotification<T : CommentCompact> : ProfileNotification() {
    lateinit var comment: T
    lateinit var parentComment: T
}
