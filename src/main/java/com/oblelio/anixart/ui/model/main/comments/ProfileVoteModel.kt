/*
 * Epoxy model for one row in a list of profile votes, showing login, avatar, online and verified
 * marks, a media badge and the vote direction. The full bind sets every part and the row click.
 * The diff bind compares fields with the previous model, collects payload keys and passes them to
 * the payload bind, which refreshes only those parts. bindMedia and bindVoteState are shared by
 * both paths, so a full bind and a partial refresh produce the same look.
 */
package com.oblelio.anixart.ui.model.main.comments

import androidx.annotation.LayoutRes
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemProfileVoteBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.resolveColorAttr
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import app.ui.badges.BadgeAnimationListener
import app.ui.dialog.DispatchingClickListener

abstract class ProfileVoteModel(
    @LayoutRes layoutRes: Int,
) : ViewBindingModel<ItemProfileVoteBinding>(layoutRes) {

    var title: String? = null
    var imageUrl: String? = null
    var badgeVisible: Boolean = false
    /**
     * The diff bind compares only animationId, not animationUrl or mediaType, to decide whether
     * the media badge is refreshed.
     */
    var animationId: Long? = null
    var hint: String? = null
    /**
     * A null mediaType is not equal to 0, so it takes the animation branch in bindMedia.
     */
    var mediaType: Int? = null
    var animationUrl: String? = null
    var extraVisible: Boolean = false
    /**
     * 1 draws red with a down chevron, 2 draws green with an up chevron, and any other value uses
     * the primary text color with no chevron.
     */
    var voteType: Int = 0

    interface Listener {
        fun onProfileSelected(id: Long)
    }

    var tag: Any? = null

    /**
     * Drops the row click handler set in the full bind so the recycled view no longer dispatches
     * to this model.
     */
    override fun unbind(binding: ItemProfileVoteBinding) {
        binding.root.setOnClickListener(null)
    }

    /**
     * Each payload key refreshes only its own view; keys that are not listed here are ignored.
     */
    override fun bind(binding: ItemProfileVoteBinding, payloads: List<Any>) {
        if (payloads.contains(F_TITLE)) {
            binding.login.text = title
        }
        if (payloads.contains(F_AVATAR)) {
            loadImage(imageUrl, binding.avatar)
        }
        if (payloads.contains(F_BADGE_VISIBLE)) {
            binding.isOnline.setVisible(badgeVisible, false)
        }
        if (payloads.contains(F_MEDIA)) {
            bindMedia(binding)
        }
        if (payloads.contains(F_EXTRA_VISIBLE)) {
            binding.verified.setVisible(extraVisible, false)
        }
        if (payloads.contains(F_VOTE_TYPE)) {
            bindVoteState(binding)
        }
    }

    fun bindMedia(binding: ItemProfileVoteBinding) {
        val badge = binding.ivBadge
        val badgeAnim = binding.ivBadgeAnim
        val id = animationId
        val url = animationUrl

        // Media is shown only when both id and url are present and url is non-empty; for example,
        // id 5 with an empty url hides both views.
        if (id != null && url != null && url.isNotEmpty()) {
            // Type 0 is a static image; any other type is played as a Lottie animation
            if (mediaType != 0) {
                badge.hide()
                badgeAnim.show()
                // Failure handling for a remote animation goes to BadgeAnimationListener with this
                // binding.
                badgeAnim.setFailureListener(BadgeAnimationListener(binding, 0))
                badgeAnim.setAnimationFromUrl(animationUrl)
            } else {
                badgeAnim.hide()
                badge.show()
                loadImage(animationUrl, badge)
            }
        } else {
            badge.hide()
            badgeAnim.hide()
        }
    }

    fun bindVoteState(binding: ItemProfileVoteBinding) {
        val root = binding.root
        // Each branch yields a pair of (text color, chevron drawable or null); the null drawable
        // is what hides the vote icon below.
        val csl = when (voteType) {
            1 -> Pair(
                root.resources.getColor(R.color.red),
                R.drawable.ic_chevron_down
            )

            2 -> Pair(
                root.resources.getColor(R.color.green),
                R.drawable.ic_chevron_up
            )

            else -> Pair(root.resolveColorAttr(R.attr.primaryTextColor), null)
        }
        val (textColor, drawableRes) = csl
        binding.login.setTextColor(textColor)
        with(binding.ivVote) {
            if (drawableRes != null) {
                show()
                setImageResource(drawableRes)
                // The chevron is tinted with the same color as the login text, so the two always
                // match.
                setColorFilter(textColor)
            } else {
                hide()
            }
        }
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_profile_vote

    override fun bind(binding: ItemProfileVoteBinding) {
        binding.login.text = title
        // A null imageUrl clears the avatar that the recycled view last showed.
        loadImage(imageUrl, binding.avatar)
        binding.isOnline.setVisible(badgeVisible, false)
        bindMedia(binding)
        binding.verified.setVisible(extraVisible, false)
        bindVoteState(binding)

        // The row click is routed through DispatchingClickListener with this model; unbind clears
        // it again.
        val delegateListener = DispatchingClickListener(this, 24)
        binding.root.setOnClickListener(delegateListener)
    }

    override fun bind(
        binding: ItemProfileVoteBinding,
        previousModel: EpoxyModel<*>
    ) {
        // Each field that differs from the previous model adds its payload key, for example a new
        // title plus a new voteType gives [F_TITLE, F_VOTE_TYPE].
        val changed = mutableListOf<Any>()
        if (previousModel is ProfileVoteModel) {
            if (this.title != previousModel.title) changed += F_TITLE
            if (this.imageUrl != previousModel.imageUrl) changed += F_AVATAR
            if (this.badgeVisible != previousModel.badgeVisible) changed += F_BADGE_VISIBLE
            if (this.animationId != previousModel.animationId) changed += F_MEDIA
            if (this.extraVisible != previousModel.extraVisible) changed += F_EXTRA_VISIBLE
            if (this.voteType != previousModel.voteType) changed += F_VOTE_TYPE
            // The payload bind runs only when something differs; if the previous model is not a
            // ProfileVoteModel, nothing is refreshed.
            if (changed.isNotEmpty()) bind(binding, changed)
        }
    }

    private companion object {
        /**
         * Payload keys are private to this class, so matching values in other models do not clash.
         */
        private const val F_TITLE = 0
        private const val F_AVATAR = 1
        private const val F_BADGE_VISIBLE = 2
        private const val F_MEDIA = 3
        private const val F_EXTRA_VISIBLE = 4
        private const val F_VOTE_TYPE = 5
    }
}
