/*
 * Binds one comment row of a discover list to its view binding. The fields below are written
 * through the chainable setters on CommentModel_, and bind then copies them into the views. The
 * same fields feed that subclass's equals and hashCode, which Epoxy uses to decide when to rebind.
 * bind sets both sides of each visibility choice on every call, so a recycled row does not keep
 * the previous comment's badge or spoiler state.
 */
package com.oblelio.anixart.ui.model.main.discover

import app.listeners2.DispatchClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemDiscoverCommentBinding
import com.oblelio.anixart.presentation.main.discover.DiscoverPresenterListener
import com.oblelio.anixart.ui.controller.main.discover.CommentWeekUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import kotlin.jvm.internal.Ref

/**
 * A comment of the week: its release, author, message (hidden behind a tap when a spoiler),
 * votes and date; a tap opens its release.
 */
@EpoxyModelClass
abstract class CommentModel(layoutRes: Int) : ViewBindingModel<ItemDiscoverCommentBinding>(layoutRes) {
    @EpoxyAttribute
    var releaseId = 0L

    @EpoxyAttribute
    var releaseTitle: String? = null

    @EpoxyAttribute
    var profileId = 0L

    @EpoxyAttribute
    var login: String? = null

    @EpoxyAttribute
    var avatar: String? = null

    @EpoxyAttribute
    var message: String? = null

    @EpoxyAttribute
    var isSpoiler = false

    @EpoxyAttribute
    var voteCount = 0

    @EpoxyAttribute
    var timestamp = 0L

    @EpoxyAttribute
    var edited = false

    @EpoxyAttribute
    var badgeId: Long? = null

    @EpoxyAttribute
    var badgeName: String? = null

    @EpoxyAttribute
    var badgeType: Int? = null

    @EpoxyAttribute
    var badgeUrl: String? = null

    @EpoxyAttribute
    var isVerified = false

    /**
     * lateinit and read only inside the tap handler, so if it was never set, the failure comes
     * when the row is tapped (UninitializedPropertyAccessException), not at bind time.
     */
    @EpoxyAttribute
    lateinit var listener: CommentWeekUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_discover_comment

    override fun bind(binding: ItemDiscoverCommentBinding) {
        val context = binding.root.context
        binding.title.text = releaseTitle
        binding.login.text = login
        binding.message.text = message
        binding.votes.text = voteCount.toString()
        binding.date.text = Time.formatDate(context, timestamp)
        setVisible(binding.edited, edited)
        setVisible(binding.verified, isVerified)
        loadImage(avatar, binding.avatar)
        // The listener must also implement DiscoverPresenterListener; the cast runs on each tap
        // and throws ClassCastException otherwise. The tap reports releaseId, never profileId.
        binding.root.onClick { (listener as DiscoverPresenterListener).onReleaseClick(releaseId) }
        // The animated badge is hidden on every bind, and the static badge shows only when
        // badgeUrl is non-null; badgeId, badgeName and badgeType are not read here at all.
        binding.ivBadgeAnim.hide()
        if (badgeUrl != null) {
            binding.ivBadge.show()
            loadImage(badgeUrl, binding.ivBadge)
        } else {
            binding.ivBadge.hide()
        }
        if (isSpoiler) {
            binding.message.hide()
            binding.spoilerHideShow.show()
            binding.tvSpoilerHint.show()
            binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_show)
            // A new BooleanRef, whose element starts false, is created on every bind, so whatever
            // it holds starts over each time the row is rebound.
            binding.tvSpoilerAction.setOnClickListener(DispatchClickListener(Ref.BooleanRef(), binding, context, 4))
        } else {
            binding.spoilerHideShow.hide()
            binding.message.show()
        }
    }
}
