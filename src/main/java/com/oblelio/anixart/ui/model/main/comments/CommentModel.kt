/*
 * Binds one comment row from plain fields and routes every tap to an optional Listener. bind sets
 * text, images and visibility from the fields, then installs click and long-click handlers that
 * pass commentId or profileId. unbind clears those handlers, so a recycled view holds no callbacks
 * from this model. Spoiler toggling keeps its state in a Ref.BooleanRef that is made fresh on each
 * bind.
 */
package com.oblelio.anixart.ui.model.main.comments

import android.view.View
import app.listeners2.DispatchClickListener
import androidx.annotation.LayoutRes
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCommentBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import kotlin.jvm.internal.Ref

/**
 * One comment row: author, message (hidden behind a tap while it is a spoiler), votes, replies.
 * Votes are sent as 1 (down) and 2 (up); vote holds the viewer's own, 0 for none.
 */
abstract class CommentModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemCommentBinding>(layoutRes) {

    interface Listener {
        fun onCommentClick(commentId: Long)

        fun onCommentMenuClick(commentId: Long)

        fun onCommentShare(commentId: Long)

        fun onVoteComment(vote: Int, commentId: Long)

        fun onReplyClick(commentId: Long)
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_comment

    var commentId: Long = 0
    var profileId: Long = 0
    var message: String? = null
    var spoiler: Boolean = false
    var voteCount: Int = 0
    var vote: Int = 0
    var timestamp: Long = 0
    var edited: Boolean = false
    var deleted: Boolean = false
    var replyCount: Long = 0
    var avatar: String? = null
    var login: String? = null
    var badgeId: Long? = null
    var badgeName: String? = null
    var badgeType: Int? = null
    var badgeUrl: String? = null
    var verified: Boolean = false
    var isReply: Boolean = false
    /**
     * Nullable: every handler calls it with ?., so with no listener the taps do nothing.
     */
    var listener: Listener? = null

    override fun bind(binding: ItemCommentBinding) {
        val context = binding.root.context
        binding.login.text = login
        loadImage(avatar, binding.avatar, R.drawable.placeholder_circle)
        binding.verified.setVisible(verified)
        // The badge shows only when badgeUrl is non-null. badgeId, badgeName and badgeType are not
        // read here, and the animated badge is always hidden.
        binding.ivBadge.setVisible(badgeUrl != null)
        if (badgeUrl != null) loadImage(badgeUrl, binding.ivBadge)
        binding.ivBadgeAnim.hide()
        binding.date.text = Time.format(context, timestamp)
        // A deleted comment hides the edited mark even when edited is true.
        binding.edited.setVisible(edited && !deleted)

        binding.deleted.setVisible(deleted)
        // Visibility by case: a deleted comment shows only the deleted label. A live comment with
        // spoiler false shows the message, and a live spoiler shows only the spoiler block. The
        // text is set in every case, so revealing a spoiler needs no rebind.
        binding.message.setVisible(!deleted && !spoiler)
        binding.spoilerHideShow.setVisible(!deleted && spoiler)
        binding.message.text = message
        // Each bind starts hidden; a tap shows the message and the next hides it again
        binding.tvSpoilerHint.show()
        binding.tvSpoilerAction.setText(R.string.comment_spoiler_show)
        binding.spoilerHideShow.setOnClickListener(DispatchClickListener(Ref.BooleanRef(), binding, context, 3))

        binding.votes.text = voteCount.toString()
        // vote 2 lights plus and 1 lights minus; 0 or any other value leaves both inactive.
        binding.votePlusActive.setVisible(vote == 2)
        binding.votePlusInactive.setVisible(vote != 2)
        binding.voteMinusActive.setVisible(vote == 1)
        binding.voteMinusInactive.setVisible(vote != 1)
        binding.votePlus.setOnClickListener { listener?.onVoteComment(2, commentId) }
        binding.voteMinus.setOnClickListener { listener?.onVoteComment(1, commentId) }

        // Reply rows never show the replies link, and neither does a top-level comment with 0
        // replies.
        binding.showReplies.setVisible(!isReply && replyCount > 0)
        // The count is narrowed to Int only to pick the plural form; the Long stays the format
        // argument, so 3 picks the quantity for 3 and prints 3.
        binding.showRepliesText.text = context.resources.getQuantityString(R.plurals.replies, replyCount.toInt(), replyCount)
        binding.commentThreadLineTop.setVisible(isReply, false)
        binding.commentThreadLineBottom.setVisible(isReply, false)
        binding.commentThreadConnector.setVisible(isReply, false)

        binding.root.setOnClickListener { listener?.onCommentClick(commentId) }
        binding.showReplies.setOnClickListener { listener?.onCommentClick(commentId) }
        binding.reply.setOnClickListener { listener?.onCommentShare(commentId) }
        // Returning true consumes the long press, so the row's plain click does not also fire.
        binding.root.setOnLongClickListener {
            listener?.onCommentMenuClick(commentId)
            true
        }
        // Avatar and login share one handler that passes profileId, not commentId.
        val profileClick = View.OnClickListener { listener?.onReplyClick(profileId) }
        binding.avatar.setOnClickListener(profileClick)
        binding.login.setOnClickListener(profileClick)
    }

    /**
     * Clears every handler that bind set, so a recycled view cannot call this model's listener;
     * text and images stay until the next bind.
     */
    override fun unbind(binding: ItemCommentBinding) {
        binding.root.setOnClickListener(null)
        binding.root.setOnLongClickListener(null)
        binding.showReplies.setOnClickListener(null)
        binding.reply.setOnClickListener(null)
        binding.votePlus.setOnClickListener(null)
        binding.voteMinus.setOnClickListener(null)
        binding.avatar.setOnClickListener(null)
        binding.login.setOnClickListener(null)
        binding.spoilerHideShow.setOnClickListener(null)
    }
}
