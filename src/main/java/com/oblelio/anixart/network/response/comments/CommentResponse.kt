/*
 * Single comment result, generic over the Comment subtype it holds.
 */
package com.oblelio.anixart.network.response.comments

import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.network.Response

class CommentResponse<T : Comment<*>> : Response() {
    var comment: T? = null
}
