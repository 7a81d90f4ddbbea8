package com.oblelio.anixart.ui.logic.main.comments.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.ui.logic.main.comments.CommentsUiLogic

/** UI логика комментариев подборки. */
class CollectionCommentsUiLogic : CommentsUiLogic<Collection, CollectionComment>()
