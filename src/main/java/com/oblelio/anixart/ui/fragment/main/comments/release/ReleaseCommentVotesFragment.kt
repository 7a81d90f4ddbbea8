/*
 * Votes list for a release comment, with a factory that passes the comment id under the COMMENT_ID
 * key.
 */
package com.oblelio.anixart.ui.fragment.main.comments.release

import androidx.core.os.bundleOf

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReleaseCommentVotesFragment : Hilt_ReleaseCommentVotesFragment<ReleaseComment>() {
    companion object {
        /**
         * bundleOf stores the Long under COMMENT_ID, the same key the collection votes fragments
         * use.
         */
        fun newInstance(commentId: Long): ReleaseCommentVotesFragment =
            ReleaseCommentVotesFragment().apply {
                arguments = bundleOf("COMMENT_ID" to commentId)
            }
    }
}
