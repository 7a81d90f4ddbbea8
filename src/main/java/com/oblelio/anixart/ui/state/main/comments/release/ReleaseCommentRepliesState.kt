/*
 * Fixes the reply-thread state to release comments without adding fields or methods.
 */
package com.oblelio.anixart.ui.state.main.comments.release

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.ui.state.main.comments.CommentRepliesState

class ReleaseCommentRepliesState : CommentRepliesState<ReleaseComment>()
