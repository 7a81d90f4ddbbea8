/*
 * Notification about a comment, with the comment typed as CommentCompact; it adds no fields of its
 * own.
 */
package com.oblelio.anixart.database.entity.notification.release

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.oblelio.anixart.database.entity.comment.CommentCompact
import com.oblelio.anixart.database.entity.notification.ProfileCommentNotification

@JsonIgnoreProperties(ignoreUnknown = true)
class ProfileReleaseCommentNotification : ProfileCommentNotification<CommentCompact>()
