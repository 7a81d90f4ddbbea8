/*
 * Declares the numeric result codes that a reply to a comment-deletion request can report.
 */
package com.oblelio.anixart.network.response.comments

import com.oblelio.anixart.network.Response

class CommentDeleteResponse : Response() {
    companion object {
        const val COMMENT_NOT_FOUND = 2
        const val COMMENT_NOT_OWNED = 3
    }
}
