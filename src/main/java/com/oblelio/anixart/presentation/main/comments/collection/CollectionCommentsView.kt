/*
 * Narrows the generic comments view contract to CollectionComment items and adds no methods.
 */
package com.oblelio.anixart.presentation.main.comments.collection

import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.presentation.main.comments.CommentsView

interface CollectionCommentsView : CommentsView<CollectionComment>
