/*
 * Narrows the generic comments view contract to release comments and adds no methods of its own.
 */
package com.oblelio.anixart.presentation.main.comments.release

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.presentation.main.comments.CommentsView

interface ReleaseCommentsView : CommentsView<ReleaseComment>
