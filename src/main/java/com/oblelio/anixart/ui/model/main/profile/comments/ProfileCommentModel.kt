/*
 * Epoxy model for one comment row in a profile's comment list. The single-argument bind fills
 * every view, while the bind that gets the previously bound model compares attributes and passes
 * integer codes to the payload bind, which redraws only the matching views. The spoiler and
 * low-rating hiding and the vote styling appear in both the full bind and the payload bind, so
 * they must stay in step. Row clicks report the comment's target, id and parent to Listener, and
 * avatar clicks report the user id.
 */
package com.oblelio.anixart.ui.model.main.profile.comments

import androidx.annotation.StringRes
import app.listeners2.DispatchClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemProfileCommentBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.UrlUtils
import com.oblelio.anixart.utils.applyStyleIf
import com.oblelio.anixart.utils.getAttrColor
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadAvatar
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.visibleIf
import kotlin.jvm.internal.Ref

@EpoxyModelClass
abstract class ProfileCommentModel(layoutRes: Int) : ViewBindingModel<ItemProfileCommentBinding>(layoutRes) {
    @EpoxyAttribute
    @JvmField
    var userId: Long = 0

    @EpoxyAttribute
    @JvmField
    var commentId: Long = 0

    @EpoxyAttribute
    @JvmField
    var parentId: Long = 0

    @EpoxyAttribute
    @JvmField
    var targetId: Long = 0

    @EpoxyAttribute
    @JvmField
    var avatarUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var login: String? = null

    /**
     * A badge is drawn only when badgeId is non-null and badgeUrl is non-empty. badgeType then
     * chooses the view.
     */
    @EpoxyAttribute
    @JvmField
    var badgeId: Long? = null

    @EpoxyAttribute
    @JvmField
    var badgeUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var badgeType: Int? = null

    @EpoxyAttribute
    @JvmField
    var verified: Boolean = false

    @EpoxyAttribute
    @JvmField
    var title: String? = null

    @EpoxyAttribute
    @JvmField
    var date: Long = 0

    /**
     * This is a string resource id passed straight to getString, so it must name a real string.
     */
    @EpoxyAttribute
    @JvmField
    @StringRes
    var contentType: Int = 0

    @EpoxyAttribute
    @JvmField
    var message: String? = null

    @EpoxyAttribute
    @JvmField
    var spoiler: Boolean = false

    /**
     * A rating of -5 or lower hides the message behind a warning, and the sign of the rating picks
     * the vote colors.
     */
    @EpoxyAttribute
    @JvmField
    var votes: Int = 0

    @EpoxyAttribute
    @JvmField
    var edited: Boolean = false

    @EpoxyAttribute
    @JvmField
    var deleted: Boolean = false

    @EpoxyAttribute
    @JvmField
    var extraText: String? = null

    /**
     * The listener is excluded from hashing, so swapping listeners does not trigger a rebind. It
     * must be set before bind.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    /**
     * Only the row's click listener is cleared here; the avatar and spoiler listeners stay until a
     * later bind replaces them.
     */
    override fun unbind(binding: ItemProfileCommentBinding) {
        binding.root.setOnClickListener(null)
    }

    override fun getDefaultLayout(): Int = R.layout.item_profile_comment

    override fun bind(binding: ItemProfileCommentBinding) {
        val context = binding.root.context
        // A null message becomes an empty string before linkifying. Links are enabled after the
        // text is set.
        val content = UrlUtils.linkify(context, this.message.orEmpty())
        val tvMessage = binding.message
        tvMessage.text = content
        UrlUtils.enableLinks(tvMessage)

        binding.login.text = login

        binding.title.text = title

        // For example, badgeUrl "" or null hides both views, and a non-empty url with a null
        // badgeId also hides both. A non-empty url with a badgeId shows one of the two views.
        badgeUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            if (badgeId != null) {
                val ivBadge = binding.ivBadge
                val ivBadgeAnim = binding.ivBadgeAnim
                // Only badgeType 0 uses the static image. Any other value, including null, uses
                // the animated view.
                if (badgeType == 0) {
                    ivBadge.show()
                    ivBadgeAnim.hide()

                    loadImage(url, ivBadge)
                } else {
                    ivBadge.hide()
                    ivBadgeAnim.show()

                    // If the animation fails to load, the views swap back so the static badge view
                    // is the visible one.
                    ivBadgeAnim.setFailureListener {
                        binding.ivBadge.show()
                        binding.ivBadgeAnim.hide()
                    }
                    ivBadgeAnim.setAnimationFromUrl(url)
                }
            } else {
                binding.ivBadge.hide()
                binding.ivBadgeAnim.hide()
            }
        } ?: run {
            binding.ivBadge.hide()
            binding.ivBadgeAnim.hide()
        }

        binding.verified.visibleIf(verified, false)

        val dateString = Time.formatDate(context, date)
        binding.date.text = dateString

        binding.contentType.text = context.getString(contentType)

        binding.edited.visibleIf(edited, false)

        tvMessage.applyStyleIf(6, deleted)
        binding.deleted.visibleIf(deleted, false)

        // For deleted comments this block is skipped, so the message keeps whatever visibility and
        // color the recycled view last had.
        if (!deleted) {
            val spoilerHideShowLayout = binding.spoilerHideShow
            // Spoilers and comments with a rating of -5 or lower are hidden behind a warning
            if (spoiler || votes <= -5) {
                // Worked cases: votes -4 with spoiler gives the plain spoiler warning, votes -7
                // with spoiler gives the combined spoiler and negative-votes warning, and votes -5
                // without spoiler gives the negative-votes warning.
                val tvSpoilerWarning = when {
                    votes > -5 && spoiler -> context.getString(R.string.comment_spoiler_warning)
                    votes <= -5 && spoiler -> context.getString(R.string.comment_spoiler_too_many_negative_votes_warning)
                    votes <= -5 && !spoiler -> context.getString(R.string.comment_too_many_negative_votes_warning)
                    else -> context.getString(R.string.comment_spoiler_warning)
                }


                // Each bind creates a new flag that the click lambda captures. The layout
                // therefore reveals the message at most once per bind.
                var clicked = false
                tvMessage.setTextColor(getAttrColor(binding.root, R.attr.secondaryTextColor))

                tvMessage.hide()
                spoilerHideShowLayout.show()

                binding.tvSpoilerHint.text = tvSpoilerWarning
                // The action line toggles the message (DispatchClickListener kind 8).
                binding.tvSpoilerHint.show()
                binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_show)
                binding.tvSpoilerAction.setOnClickListener(DispatchClickListener(Ref.BooleanRef(), binding, context, 8))
                spoilerHideShowLayout.setOnClickListener {
                    if (clicked) return@setOnClickListener
                    clicked = true

                    tvMessage.setTextColor(getAttrColor(binding.root, R.attr.primaryTextColor))

                    tvMessage.show()
                    spoilerHideShowLayout.hide()

                    // Assigning the text to itself on the next message-queue turn sets it again
                    // after the view has been made visible.
                    tvMessage.post {
                        tvMessage.text = tvMessage.text
                    }
                }
            } else {
                tvMessage.setTextColor(getAttrColor(binding.root, R.attr.primaryTextColor))
                tvMessage.show()
                spoilerHideShowLayout.hide()
            }
        }

        // The hyphen-minus is replaced with an en dash, so -3 is shown as "–3".
        val formattedVotes = votes.toString().replace("-", "–")
        binding.votes.text = formattedVotes

        val votesLayout = binding.votesLayout
        val voteText = binding.votes

        // A rating of 0 uses the regular background with tertiary text, above 0 uses the positive
        // background in green, and below 0 uses the negative background in red.
        when {
            votes == 0 -> {
                votesLayout.setBackgroundResource(R.drawable.bg_comment_vote_regular)
                voteText.setTextColor(getAttrColor(binding.root, R.attr.tertiaryTextColor))
            }
            votes > 0 -> {
                votesLayout.setBackgroundResource(R.drawable.bg_comment_vote_positive)
                voteText.setTextColor(binding.root.resources.getColor(R.color.green))
            }
            else -> {
                votesLayout.setBackgroundResource(R.drawable.bg_comment_vote_negative)
                voteText.setTextColor(binding.root.resources.getColor(R.color.red))
            }
        }

        val avatarImg = binding.avatar
        avatarImg.loadAvatar(avatarUrl)

        // The row click passes all three ids so the handler can find the comment within its target
        // and thread.
        binding.root.onClick {
            listener.onCommentClick(targetId, commentId, parentId)
        }

        avatarImg.onClick {
            listener.onUserClick(userId)
        }
    }

    /**
     * Compares against the model previously bound to this view and collects a code for each
     * changed attribute. Codes are 0 message, 1 spoiler, 2 votes, 3 date, 4 login, 5 avatarUrl, 6
     * badgeId, badgeUrl or badgeType, 7 verified, 8 title, 9 edited, 10 deleted and 11 contentType.
     * They must match the checks in the
     * payload bind.
     */
    override fun bind(
        binding: ItemProfileCommentBinding,
        previouslyBoundModel: EpoxyModel<*>
    ) {
        // If the previous model is not a ProfileCommentModel, the list stays empty and nothing is
        // redrawn.
        val diff = arrayListOf<Int>()

        if (previouslyBoundModel is ProfileCommentModel) {
            if (message != previouslyBoundModel.message) {
                diff.add(0)
            }
            // Code 1 also fires when the rating crosses the -5 threshold, even if spoiler is
            // unchanged. Going from -4 to -5 adds codes 1 and 2, while going from -6 to -7 adds
            // only code 2.
            if (spoiler != previouslyBoundModel.spoiler || (votes <= -5) != (previouslyBoundModel.votes <= -5)) {
                diff.add(1)
            }
            if (votes != previouslyBoundModel.votes) {
                diff.add(2)
            }
            if (date != previouslyBoundModel.date) {
                diff.add(3)
            }
            if (edited != previouslyBoundModel.edited) {
                diff.add(9)
            }
            if (deleted != previouslyBoundModel.deleted) {
                diff.add(10)
            }
            if (login != previouslyBoundModel.login) {
                diff.add(4)
            }
            if (avatarUrl != previouslyBoundModel.avatarUrl) {
                diff.add(5)
            }
            if (badgeId != previouslyBoundModel.badgeId || badgeUrl != previouslyBoundModel.badgeUrl || badgeType != previouslyBoundModel.badgeType) {
                diff.add(6)
            }
            if (verified != previouslyBoundModel.verified) {
                diff.add(7)
            }
            if (title != previouslyBoundModel.title) {
                diff.add(8)
            }
            if (contentType != previouslyBoundModel.contentType) {
                diff.add(11)
            }
        }

        // The payload bind is skipped when no attribute differs, which leaves the view as it was.
        if (diff.isNotEmpty()) {
            bind(binding, diff)
        }
    }

    /**
     * Each code is handled on its own, so any mix of codes redraws just those views. The checks
     * run in a different order from the code numbers, and that order does not affect the result.
     */
    override fun bind(binding: ItemProfileCommentBinding, payloads: List<Any>) {
        val context = binding.root.context
        val tvMessage = binding.message

        if (payloads.contains(0)) {
            tvMessage.text = UrlUtils.linkify(context, this.message.orEmpty())
            UrlUtils.enableLinks(tvMessage)
        }

        // This repeats the full bind's hide logic. Unlike the full bind, it is not gated on
        // deleted.
        if (payloads.contains(1)) {
            val spoilerHideShowLayout = binding.spoilerHideShow
            if (spoiler || votes <= -5) {
                val tvSpoilerWarning = when {
                    votes > -5 && spoiler -> context.getString(R.string.comment_spoiler_warning)
                    votes <= -5 && spoiler -> context.getString(R.string.comment_spoiler_too_many_negative_votes_warning)
                    votes <= -5 && !spoiler -> context.getString(R.string.comment_too_many_negative_votes_warning)
                    else -> context.getString(R.string.comment_spoiler_warning)
                }

                var clicked = false
                tvMessage.setTextColor(getAttrColor(binding.root, R.attr.secondaryTextColor))

                tvMessage.hide()
                spoilerHideShowLayout.show()

                binding.tvSpoilerHint.text = tvSpoilerWarning
                // The action line toggles the message (DispatchClickListener kind 8).
                binding.tvSpoilerHint.show()
                binding.tvSpoilerAction.text = context.getString(R.string.comment_spoiler_show)
                binding.tvSpoilerAction.setOnClickListener(DispatchClickListener(Ref.BooleanRef(), binding, context, 8))
                spoilerHideShowLayout.setOnClickListener {
                    if (clicked) return@setOnClickListener
                    clicked = true

                    tvMessage.setTextColor(getAttrColor(binding.root, R.attr.primaryTextColor))
                    tvMessage.show()
                    spoilerHideShowLayout.hide()

                    tvMessage.post {
                        tvMessage.text = tvMessage.text
                    }
                }
            } else {
                tvMessage.setTextColor(getAttrColor(binding.root, R.attr.primaryTextColor))
                tvMessage.show()
                spoilerHideShowLayout.hide()
            }
        }

        if (payloads.contains(2)) {
            val formatedVotes = votes.toString().replace("-", "–")
            binding.votes.text = formatedVotes

            val votesLayout = binding.votesLayout
            val voteText = binding.votes

            when {
                votes == 0 -> {
                    votesLayout.setBackgroundResource(R.drawable.bg_comment_vote_regular)
                    voteText.setTextColor(getAttrColor(binding.root, R.attr.tertiaryTextColor))
                }
                votes > 0 -> {
                    votesLayout.setBackgroundResource(R.drawable.bg_comment_vote_positive)
                    voteText.setTextColor(binding.root.resources.getColor(R.color.green))
                }
                else -> {
                    votesLayout.setBackgroundResource(R.drawable.bg_comment_vote_negative)
                    voteText.setTextColor(binding.root.resources.getColor(R.color.red))
                }
            }
        }

        if (payloads.contains(3)) {
            binding.date.text = Time.formatDate(context, date)
        }

        if (payloads.contains(9)) {
            binding.edited.visibleIf(edited, false)
        }

        // Only the message style and the deleted label change here; message visibility is not
        // re-evaluated.
        if (payloads.contains(10)) {
            tvMessage.applyStyleIf(6, deleted)
            binding.deleted.visibleIf(deleted, false)
        }

        if (payloads.contains(4)) {
            binding.login.text = login
        }

        if (payloads.contains(5)) {
            binding.avatar.loadAvatar(avatarUrl)
        }

        // The checks run in the opposite order from the full bind, with badgeId first and then the
        // url. The visible outcome is the same for every combination of the three badge fields.
        if (payloads.contains(6)) {
            badgeId?.let {
                val ivBadge = binding.ivBadge
                val ivBadgeAnim = binding.ivBadgeAnim

                badgeUrl?.takeIf { url -> url.isNotEmpty() }?.let { url ->
                    if (badgeType == 0) {
                        ivBadge.show()
                        ivBadgeAnim.hide()

                        loadImage(url, ivBadge)
                    } else {
                        ivBadge.hide()
                        ivBadgeAnim.show()

                        ivBadgeAnim.setFailureListener {
                            binding.ivBadge.show()
                            binding.ivBadgeAnim.hide()
                        }
                        ivBadgeAnim.setAnimationFromUrl(url)
                    }
                } ?: run {
                    ivBadge.hide()
                    ivBadgeAnim.hide()
                }
            } ?: run {
                binding.ivBadge.hide()
                binding.ivBadgeAnim.hide()
            }
        }

        if (payloads.contains(7)) {
            binding.verified.visibleIf(verified, false)
        }

        if (payloads.contains(8)) {
            binding.title.text = title
        }

        if (payloads.contains(11)) {
            binding.contentType.text = context.getString(contentType)
        }
    }

    /**
     * Callbacks for the row and avatar taps set up in bind.
     */
    interface Listener {
        fun onCommentClick(targetId: Long, commentId: Long, parentId: Long)
        fun onUserClick(userId: Long)
    }
}
