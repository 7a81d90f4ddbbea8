/*
 * Shows the replies under one comment on a release, filling in the release-specific parts that the
 * shared replies base class asks for. It follows the collection version but uses depth limit 2 and
 * report type 2. Vote screens come from ReleaseCommentVotesFragment.newInstance. Deeper threads
 * reuse this class with the presenter's targetId as the release id.
 */
package com.oblelio.anixart.ui.fragment.main.comments.release

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.oblelio.anixart.database.entity.comment.release.ReleaseComment
import com.oblelio.anixart.presentation.main.comments.release.replies.ReleaseCommentRepliesPresenter
import com.oblelio.anixart.presentation.main.comments.release.replies.ReleaseCommentRepliesView
import com.oblelio.anixart.ui.fragment.main.release.ReleaseFragment
import com.oblelio.anixart.ui.logic.main.comments.release.ReleaseCommentRepliesUiLogic

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class ReleaseCommentRepliesFragment : Hilt_ReleaseCommentRepliesFragment<ReleaseCommentRepliesUiLogic, ReleaseCommentRepliesPresenter, ReleaseComment, ReleaseCommentRepliesView>(), ReleaseCommentRepliesView {
    @Inject
    lateinit var presenterProvider: Lazy<ReleaseCommentRepliesPresenter>

    override val presenter: ReleaseCommentRepliesPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Same type 2 that ReleaseCommentsFragment passes to ReportFragment.newInstance.
     */
    override val reportType = 2
    /**
     * Replies nest one level less here than under collections, which use 3.
     */
    private val maxDepth = 2

    companion object {
        /**
         * Writes the same keys as the collection version. A null commentId leaves COMMENT_ID_VALUE
         * out of the bundle.
         */
        fun newInstance(
            id: Long,
            parentCommentId: Long,
            commentId: Long? = null,
            isReply: Boolean,
            isDirectLoad: Boolean
        ): ReleaseCommentRepliesFragment {
            val fragment = ReleaseCommentRepliesFragment()
            val bundle = Bundle()
            bundle.putLong("ID_VALUE", id)
            bundle.putLong("PARENT_COMMENT_ID_VALUE", parentCommentId)
            commentId?.let {
                bundle.putLong("COMMENT_ID_VALUE", it)
            }
            bundle.putBoolean("IS_REPLY_VALUE", isReply)
            bundle.putBoolean("IS_DIRECT_LOAD", isDirectLoad)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getMaxDepth(): Int = maxDepth
    override fun createVotesFragment(commentId: Long): Fragment =
        ReleaseCommentVotesFragment.newInstance(commentId)

    /**
     * Passes the given id unchanged to ReleaseFragment.newInstance.
     */
    override fun createParentFragment(commentId: Long): Fragment = ReleaseFragment.newInstance(commentId)

    /**
     * The new thread keeps the release id from presenter.uiLogic.targetId, takes commentId as its
     * parent, and is neither a reply nor a direct load.
     */
    override fun createRepliesFragment(commentId: Long): Fragment =
        newInstance(presenter.uiLogic.targetId, commentId, isReply = false, isDirectLoad = false)
}
