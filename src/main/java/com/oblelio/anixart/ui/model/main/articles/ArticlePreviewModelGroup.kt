/*
 * Renders an article preview card as an Epoxy model group bound through view binding: channel
 * header, optional media badge, date, counters, rating and vote buttons. A full bind fills every
 * view and wires the click handlers to the Listener. When Epoxy rebinds with the previously bound
 * model, onModelBound compares the two field by field, collects an integer code for each
 * difference and hands them to onPayloadsBound, which refreshes only those views. Click handlers
 * read ids and subscription state when tapped, and onUnbind detaches them.
 */
package com.oblelio.anixart.ui.model.main.articles

import article.badge.ArticlePreviewBadgeListener
import android.view.HapticFeedbackConstants
import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemArticlePreviewBinding
import com.oblelio.anixart.ui.model.ViewBindingModelGroup
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.formatDigits
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import com.oblelio.anixart.utils.themeColor

@EpoxyModelClass
abstract class ArticlePreviewModelGroup(
    @LayoutRes layoutId: Int,
    models: List<EpoxyModel<*>>
) : ViewBindingModelGroup<ItemArticlePreviewBinding>(layoutId, models) {

    /**
     * Vote state for the two buttons: 0 shows both inactive icons, 1 the active minus with the
     * inactive plus, 2 the active plus with the inactive minus.
     */
    @JvmField
    @EpoxyAttribute
    var displayMode = 0

    @JvmField
    @EpoxyAttribute
    var channelVerified = false

    /**
     * Left out of Epoxy's equals and hashCode, so a new listener instance alone does not mark the
     * model as changed; requireListener casts it to Listener.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Any

    /**
     * Like articleId and isSubscribed, excluded from the diff hash, so a change here alone does
     * not trigger a rebind; the click handlers read it only when tapped.
     */
    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var channelId: Long = 0L

    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var articleId: Long = 0L

    /**
     * The setter gets the JVM name assignChannelTitle; it must be set before bind, since reading
     * an unset lateinit throws.
     */
    @EpoxyAttribute
    @set:JvmName("assignChannelTitle")
    lateinit var channelTitle: String

    @JvmField
    @EpoxyAttribute
    var avatarUrl: String? = null

    @JvmField
    @EpoxyAttribute
    var mediaId: Long? = null

    @JvmField
    @EpoxyAttribute
    var description: String? = null

    /**
     * 0 selects the static image badge; any other value, null included, selects the animation
     * view.
     */
    @JvmField
    @EpoxyAttribute
    var mediaType: Int? = null

    @JvmField
    @EpoxyAttribute
    var mediaUrl: String? = null

    @JvmField
    @EpoxyAttribute
    var showBadge = false

    @JvmField
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    var isSubscribed: Boolean = false

    @JvmField
    @EpoxyAttribute
    var createdAt = 0L

    @JvmField
    @EpoxyAttribute
    var commentCount: Long = 0L

    @JvmField
    @EpoxyAttribute
    var viewCount: Long = 0L

    @JvmField
    @EpoxyAttribute
    var rating = 0

    /**
     * Fills every view from the current fields and attaches all click handlers. onPayloadsBound
     * repeats parts of this logic per field, so a change here needs the same change there.
     */
    override fun bind(binding: ItemArticlePreviewBinding) {
        val ctx = binding.root
        loadImage(avatarUrl, binding.channelAvatar)
        binding.channelTitle.text = channelTitle
        // The badge appears only with both a media id and a non-empty URL; otherwise both badge
        // views are hidden, so a recycled row shows no old media.
        if (mediaId != null && !mediaUrl.isNullOrEmpty()) {
            if (mediaType == 0) {
                hide(binding.badgeAnim)
                show(binding.badge)
                loadImage(mediaUrl, binding.badge)
            } else {
                hide(binding.badge)
                show(binding.badgeAnim)
                // Built with 0 here and with 1 on the payload path.
                binding.badgeAnim.setFailureListener(ArticlePreviewBadgeListener(binding, 0))
                binding.badgeAnim.setAnimationFromUrl(mediaUrl)
            }
        } else {
            hide(binding.badge)
            hide(binding.badgeAnim)
        }
        setVisible(binding.channelVerified, showBadge, false)
        binding.date.text = Time.formatDate(ctx.context, createdAt)
        binding.commentCount.text = commentCount.toString()
        binding.repostCount.text = viewCount.toString()

        // Any hyphen in the formatted number becomes an en dash. The sign then picks the colour: 0
        // uses the theme's tertiary text colour, a positive rating green and a negative one red.
        val ratingText = formatDigits(rating).replace("-", "–")
        binding.votes.text = ratingText
        binding.votes.setTextColor(
            if (rating == 0) themeColor(ctx.context, R.attr.tertiaryTextColor)
            else if (rating > 0) ctx.resources.getColor(R.color.green)
            else ctx.resources.getColor(R.color.red)
        )

        // For modes 0, 1 and 2 exactly one minus icon and one plus icon is visible; a value
        // outside 0..2 makes all four conditions false.
        setVisible(
            binding.voteMinusInactive,
            displayMode == 2 || displayMode == 0,
            false
        )
        setVisible(binding.voteMinusActive, displayMode == 1, false)
        setVisible(
            binding.votePlusInactive,
            displayMode == 1 || displayMode == 0,
            false
        )
        setVisible(binding.votePlusActive, displayMode == 2, false)

        binding.rootView.onClick { requireListener().onArticleClick(articleId) }
        binding.channelLayout.onClick { requireListener().onSubscriptionChanged(channelId, isSubscribed) }
        binding.comments.onClick { requireListener().onShareClick(articleId) }
        binding.reposts.onClick { requireListener().onCommentClick(articleId) }
        binding.voteMinus.onClick {
            // Haptic tick before the callback; minus reports action type 1 and plus reports type
            // 2.
            binding.voteMinus.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            requireListener().onArticleAction(1, articleId)
        }
        binding.votePlus.onClick {
            binding.votePlus.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
            requireListener().onArticleAction(2, articleId)
        }
    }

    /**
     * Receives the model previously bound to this view. Codes: 0 title, 1 avatar, 2 media id, 3
     * badge, 4 date, 5 comments, 6 views, 7 rating, 8 vote mode, 9 verified flag. Example: only
     * rating changed from 3 to -2, so payloads is [7] and just the vote text and colour are
     * redrawn. Nothing is redrawn if the other model has another class or no field differs.
     */
    override fun onModelBound(binding: ItemArticlePreviewBinding, model: EpoxyModel<*>) {
        val payloads: MutableList<Int> = ArrayList()
        if (model !is ArticlePreviewModelGroup) return
        if (channelTitle != model.channelTitle)   payloads.add(0)
        if (avatarUrl != model.avatarUrl)       payloads.add(1)
        if (mediaId != model.mediaId)        payloads.add(2)
        if (showBadge != model.showBadge)     payloads.add(3)
        if (createdAt != model.createdAt)    payloads.add(4)
        if (commentCount != model.commentCount) payloads.add(5)
        if (viewCount != model.viewCount)     payloads.add(6)
        if (rating != model.rating)          payloads.add(7)
        if (displayMode != model.displayMode)  payloads.add(8)
        if (channelVerified != model.channelVerified) payloads.add(9)
        if (payloads.isNotEmpty()) onPayloadsBound(binding, payloads)
    }

    override fun onPayloadsBound(binding: ItemArticlePreviewBinding, payloads: List<Any>) {
        val ctx = binding.root
        if (payloads.contains(0)) binding.channelTitle.text = channelTitle
        // Codes 1 and 9 both reload the avatar image.
        if (payloads.contains(1) || payloads.contains(9)) loadImage(avatarUrl, binding.channelAvatar)
        // Same badge choice as in bind, run only when code 2 is present.
        if (payloads.contains(2)) {
            if (mediaId != null && !mediaUrl.isNullOrEmpty()) {
                if (mediaType == 0) {
                    hide(binding.badgeAnim)
                    show(binding.badge)
                    loadImage(mediaUrl, binding.badge)
                } else {
                    hide(binding.badge)
                    show(binding.badgeAnim)
                    binding.badgeAnim.setFailureListener(ArticlePreviewBadgeListener(binding, 1))
                    binding.badgeAnim.setAnimationFromUrl(mediaUrl)
                }
            } else {
                hide(binding.badge)
                hide(binding.badgeAnim)
            }
        }
        if (payloads.contains(3)) setVisible(binding.channelVerified, showBadge, false)
        if (payloads.contains(4)) binding.date.text = Time.formatDate(ctx.context, createdAt)
        if (payloads.contains(5)) binding.commentCount.text = commentCount.toString()
        if (payloads.contains(6)) binding.repostCount.text = viewCount.toString()
        if (payloads.contains(7)) {
            val ratingText = formatDigits(rating).replace("-", "–")
            binding.votes.text = ratingText
            binding.votes.setTextColor(
                if (rating == 0) themeColor(ctx.context, R.attr.tertiaryTextColor)
                else if (rating > 0) ctx.resources.getColor(R.color.green)
                else ctx.resources.getColor(R.color.red)
            )
        }
        if (payloads.contains(8)) {
            setVisible(
                binding.voteMinusInactive,
                displayMode == 2 || displayMode == 0,
                false
            )
            setVisible(binding.voteMinusActive, displayMode == 1, false)
            setVisible(
                binding.votePlusInactive,
                displayMode == 1 || displayMode == 0,
                false
            )
            setVisible(binding.votePlusActive, displayMode == 2, false)
        }
    }

    /**
     * Clears the six handlers set in bind, so a recycled view cannot call back with this model's
     * ids.
     */
    override fun onUnbind(binding: ItemArticlePreviewBinding) {
        binding.rootView.setOnClickListener(null)
        binding.channelLayout.setOnClickListener(null)
        binding.comments.setOnClickListener(null)
        binding.reposts.setOnClickListener(null)
        binding.voteMinus.setOnClickListener(null)
        binding.votePlus.setOnClickListener(null)
    }

    /**
     * A listener that does not implement Listener makes this cast throw ClassCastException when a
     * click fires.
     */
    fun requireListener(): Listener = listener as Listener

    /**
     * onArticleAction receives 1 for the minus vote and 2 for the plus vote.
     */
    interface Listener {
        fun onArticleClick(articleId: Long)
        fun onSubscriptionChanged(channelId: Long, isSubscribed: Boolean)
        fun onShareClick(articleId: Long)
        fun onCommentClick(articleId: Long)
        fun onArticleAction(type: Int, articleId: Long)
    }
}
