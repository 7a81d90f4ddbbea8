/*
 * Lists the comments on one collection and supplies the collection-specific fragments for replies,
 * reports and votes. The base class hands over a Commentable, and each override casts it to
 * Collection. Replying depends on the collection being public. Deleting depends on the signed-in
 * profile owning the collection.
 */
package com.oblelio.anixart.ui.fragment.main.comments.collection

import android.os.Bundle

import androidx.fragment.app.Fragment

import com.oblelio.anixart.App
import com.oblelio.anixart.database.entity.collection.Collection
import com.oblelio.anixart.database.entity.comment.Commentable
import com.oblelio.anixart.database.entity.comment.collection.CollectionComment
import com.oblelio.anixart.presentation.main.comments.collection.CollectionCommentsPresenter
import com.oblelio.anixart.presentation.main.comments.collection.CollectionCommentsView
import com.oblelio.anixart.ui.fragment.main.report.ReportFragment

import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.ktx.moxyPresenter

@AndroidEntryPoint
class CollectionCommentsFragment : Hilt_CollectionCommentsFragment<CollectionCommentsPresenter, Collection, CollectionComment, CollectionCommentsView>(), CollectionCommentsView {
    @Inject
    lateinit var presenterProvider: Lazy<CollectionCommentsPresenter>

    override val presenter: CollectionCommentsPresenter by moxyPresenter { presenterProvider.get() }

    companion object {}

    override fun createRepliesFragment(
        commentable: Commentable,
        parentCommentId: Long,
        isReply: Boolean
    ): Fragment {
        // Throws ClassCastException if the commentable is not a Collection; this screen expects
        // only collections.
        val collection = commentable as Collection
        // No commentId is passed, so the replies bundle has no COMMENT_ID_VALUE key.
        return CollectionCommentRepliesFragment.newInstance(
            id = collection.id,
            parentCommentId = parentCommentId,
            isReply = isReply,
            isDirectLoad = false
        )
    }

    /**
     * Report type 3 matches reportType in CollectionCommentRepliesFragment.
     */
    override fun createReportFragment(comment: CollectionComment): ReportFragment =
        ReportFragment.newInstance(3, comment)

    /**
     * Builds the same bundle as CollectionCommentRepliesFragment.createVotesFragment, keyed by
     * COMMENT_ID.
     */
    override fun createVotesFragment(commentId: Long): Fragment {
        val fragment = CollectionCommentVotesFragment()
        val bundle = Bundle()
        bundle.putLong("COMMENT_ID", commentId)
        fragment.arguments = bundle
        return fragment
    }

    override fun canReply(commentable: Commentable): Boolean = !(commentable as Collection).isPrivate

    /**
     * A null creator makes this false unless getProfileId is also null.
     */
    override fun canDeleteComments(commentable: Commentable): Boolean =
        (commentable as Collection).creator?.id == App.prefs.getProfileId()
}
