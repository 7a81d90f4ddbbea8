/*
 * Creates a votes screen for one article comment by storing the comment id under COMMENT_ID in the
 * arguments bundle. Everything else comes from the base class it extends.
 */
package com.oblelio.anixart.ui.fragment.main.comments.article

import android.os.Bundle
import com.oblelio.anixart.database.entity.comment.article.ArticleComment

class ArticleCommentVotesFragment : Hilt_ArticleCommentVotesFragment<ArticleComment>() {

    companion object {
        fun newInstance(commentId: Long): ArticleCommentVotesFragment {
            val fragment = ArticleCommentVotesFragment()
            val args = Bundle()
            args.putLong("COMMENT_ID", commentId)
            fragment.arguments = args
            return fragment
        }
    }

}
