/*
 * Lists the comments on one release and supplies the release-specific fragments for replies,
 * reports and votes. The base class hands over a Commentable, which is cast to Release when a
 * replies screen is built. The factory stores the release id and the Release object itself in the
 * arguments. Reports use type 2, matching ReleaseCommentRepliesFragment.
 */
package com.oblelio.anixart.ui.fragment.main.comments.release

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.oblelio.anixart.database.entity.comment.Commentable
import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.database.entity.release.Release
import com.oblelio.anixart.presentation.main.comments.release.ReleaseCommentsPresenter
import com.oblelio.anixart.presentation.main.comments.release.ReleaseCommentsView
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class ReleaseCommentsFragment : Hilt_ReleaseCommentsFragment<ReleaseCommentsPresenter, Release, ReleaseComment, ReleaseCommentsView>(), ReleaseCommentsView {
    @Inject
    lateinit var presenterProvider: Lazy<ReleaseCommentsPresenter>

    override val presenter: ReleaseCommentsPresenter by moxyPresenter { presenterProvider.get() }

    companion object {
        /**
         * putSerializable needs Release to be Serializable. The whole object travels in the
         * arguments under EMBEDDABLE_VALUE, next to its id.
         */
        fun newInstance(id: Long, embeddable: Release): ReleaseCommentsFragment =
            ReleaseCommentsFragment().apply {
                arguments = Bundle().apply {
                    putLong("ID_VALUE", id)
                    putSerializable("EMBEDDABLE_VALUE", embeddable)
                }
            }
    }

    override fun createRepliesFragment(
        commentable: Commentable,
        parentCommentId: Long,
        isReply: Boolean
    ): Fragment {
        // Throws ClassCastException if the commentable is not a Release.
        val release = commentable as Release
        // No commentId is given, so the replies screen gets no COMMENT_ID_VALUE.
        return ReleaseCommentRepliesFragment.newInstance(
            id = release.id,
            parentCommentId = parentCommentId,
            isReply = isReply,
            isDirectLoad = false
        )
    }

    override fun createReportFragment(comment: ReleaseComment): ReportFragment =
        ReportFragment.newInstance(2, comment)

    /**
     * Builds the votes screen through the same factory that ReleaseCommentRepliesFragment uses.
     */
    override fun createVotesFragment(commentId: Long): Fragment =
        ReleaseCommentVotesFragment.newInstance(commentId)
}
