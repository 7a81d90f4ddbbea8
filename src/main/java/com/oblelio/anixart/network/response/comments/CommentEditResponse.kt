/*
 * Declares the numeric result codes for a comment-edit reply: a missing comment, text that is too
 * short or too long, or a comment that is not owned.
 */
package com.oblelio.anixart.network.response.comments

import com.oblelio.anixart.network.Response

class CommentEditResponse : Response() {
    companion object {
        const val COMMENT_NOT_FOUND = 2
        const val COMMENT_IS_TOO_SHORT = 3
        const val COMMENT_IS_TOO_LONG = 4
        const val COMMENT_NOT_OWNED = 5
    }
}
