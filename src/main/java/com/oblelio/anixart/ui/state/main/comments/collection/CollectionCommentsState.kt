/*
 * Binds the comments-list state to collections and their comments, with no members of its own.
 */
package com.oblelio.anixart.ui.state.main.comments.collection

import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.ui.state.main.comments.CommentsState

class CollectionCommentsState : CommentsState<Collection, CollectionComment>()
