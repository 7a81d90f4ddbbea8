/*
 * Shows the replies under one comment on a collection, filling in the collection-specific parts
 * that the shared replies base class asks for. The presenter comes from an injected lazy provider
 * through moxyPresenter. Its ui logic's targetId feeds deeper reply screens, which reuse this
 * class. The depth limit and report type are constants, and the vote, parent and reply screens are
 * built here. Replying depends on the collection being public. Deleting depends on the signed-in
 * profile owning the collection.
 */
package com.oblelio.anixart.ui.fragment.main.comments.collection

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.oblelio.anixart.App
import com.oblelio.anixart.database.entity.comment.Comment
import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.presentation.main.comments.collection.replies.CollectionCommentRepliesPresenter
import com.oblelio.anixart.presentation.main.comments.collection.replies.CollectionCommentRepliesView
import com.oblelio.anixart.ui.fragment.main.collection.CollectionFragment
import com.oblelio.anixart.ui.logic.main.comments.collection.CollectionCommentRepliesUiLogic

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class CollectionCommentRepliesFragment : Hilt_CollectionCommentRepliesFragment<CollectionCommentRepliesUiLogic, CollectionCommentRepliesPresenter, CollectionComment, CollectionCommentRepliesView>(), CollectionCommentRepliesView {
    @Inject
    lateinit var presenterProvider: Lazy<CollectionCommentRepliesPresenter>

    /**
     * The Lazy wrapper delays building the presenter until moxyPresenter first runs this lambda,
     * so presenterProvider must already be injected by then.
     */
    override val presenter: CollectionCommentRepliesPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Same report type 3 that CollectionCommentsFragment passes to ReportFragment.newInstance; the
     * release screens use 2.
     */
    override val reportType = 3
    /**
     * Returned by getMaxDepth; release replies use 2.
     */
    private val maxDepth = 3

    companion object {
        /**
         * The arguments are stored under string keys, which the reading side must match exactly.
         * When commentId is null the COMMENT_ID_VALUE key is left out rather than stored as a
         * sentinel.
         */
        fun newInstance(
            id: Long,
            parentCommentId: Long,
            commentId: Long? = null,
            isReply: Boolean,
            isDirectLoad: Boolean
        ): CollectionCommentRepliesFragment {
            val fragment = CollectionCommentRepliesFragment()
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
    /**
     * Uses the same COMMENT_ID key that CollectionCommentsFragment writes for its votes screen.
     */
    override fun createVotesFragment(commentId: Long): Fragment = CollectionCommentVotesFragment().apply {
        arguments = Bundle().apply { putLong("COMMENT_ID", commentId) }
    }

    /**
     * Matches canReply in CollectionCommentsFragment: a private collection blocks replies.
     */
    override fun isReplyAllowed(parentComment: CollectionComment): Boolean {
        return !parentComment.collection.isPrivate
    }

    override fun canDelete(comment: CollectionComment): Boolean {
        val commentCollection = comment.collection
        // If creator is null the left side is null, so deletion is refused unless getProfileId
        // also yields null.
        return commentCollection.creator?.id == App.prefs.getProfileId()
    }

    override fun createParentFragment(commentId: Long): Fragment = CollectionFragment.newInstance(commentId)

    /**
     * Opens a deeper thread on the same collection, taking the collection id from the presenter's
     * targetId and this comment as the new parent, with no target comment.
     */
    override fun createRepliesFragment(commentId: Long): Fragment =
        newInstance(presenter.uiLogic.targetId, commentId, isReply = false, isDirectLoad = false)
}
