/*
 * Narrows the generic comment-replies view contract to CollectionComment items and adds no methods
 * of its own.
 */
package com.oblelio.anixart.presentation.main.comments.collection.replies

import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.presentation.main.comments.replies.CommentRepliesView

interface CollectionCommentRepliesView : CommentRepliesView<CollectionComment>
