/*
 * Fixes the reply-thread state to collection comments without adding fields or methods.
 */
package com.oblelio.anixart.ui.state.main.comments.collection

import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.ui.state.main.comments.CommentRepliesState

class CollectionCommentRepliesState : CommentRepliesState<CollectionComment>()
