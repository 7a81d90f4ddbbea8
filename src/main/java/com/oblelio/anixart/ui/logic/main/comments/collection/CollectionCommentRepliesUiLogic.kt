package com.oblelio.anixart.ui.logic.main.comments.collection

import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.ui.logic.main.comments.CommentRepliesUiLogic

/** UI логика ответов на комментарий подборки. */
class CollectionCommentRepliesUiLogic : CommentRepliesUiLogic<CollectionComment>()
