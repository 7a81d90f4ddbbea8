/*
 * Narrows the replies view contract to release comments; its Moxy strategies come from
 * CommentRepliesView.
 */
package com.oblelio.anixart.presentation.main.comments.release.replies

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesView

interface ReleaseCommentRepliesView : CommentRepliesView<ReleaseComment>
