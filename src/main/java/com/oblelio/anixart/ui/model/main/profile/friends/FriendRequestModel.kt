/*
 * Renders one friend-request row: the name, the avatar, online and verified markers, the friend
 * count, the last-seen time, optional accept and decline buttons, and a badge that is either a
 * static image or an animation. The full bind sets every part. The diff bind compares each field
 * with the previous model and collects payload codes 0 to 8. The payload bind then redraws only
 * the parts those codes name. The listener must be assigned before any click, because every
 * handler reports this model's id() through it.
 */
package com.oblelio.anixart.ui.model.main.profile.friends

import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemProfileFriendRequestBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Plurals
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show

/**
 * Abstract, and the layoutRes argument goes to ViewBindingModel, while getDefaultLayout returns
 * item_profile_friend_request.
 */
abstract class FriendRequestModel(layoutRes: Int) :
    ViewBindingModel<ItemProfileFriendRequestBinding>(layoutRes) {

    var name: String? = null
    var avatarUrl: String? = null
    var isOnline: Boolean = false
    var isVerified: Boolean = false
    var friendCount: Int = 0
    var lastSeenTime: Long = 0

    /**
     * Zero means no accept button, and bind hides btnPositive in that case.
     */
    @StringRes
    var acceptTextRes: Int = 0

    @StringRes
    var declineTextRes: Int = 0
    /**
     * Both positions are passed unchanged to onAccept and onDecline; nothing here derives them
     * from the adapter position.
     */
    var acceptPosition: Int = 0
    var declinePosition: Int = 0

    var subtitle: String? = null
    var animationUrl: String? = null
    /**
     * Zero selects the static ivBadge, and any other value, including null, selects the animated
     * ivBadgeAnim.
     */
    var animationType: Int? = null
    var animationId: Long? = null

    interface Listener {
        fun onUserClick(userId: Long)
        fun onAccept(position: Int, userId: Long)
        fun onDecline(position: Int, userId: Long)
    }

    /**
     * Any click before this is assigned throws UninitializedPropertyAccessException when the
     * handler runs.
     */
    lateinit var listener: Listener

    override fun bind(binding: ItemProfileFriendRequestBinding) {
        val context = binding.root.context

        // The badge shows only when both an id and a non-empty URL exist; for example, id 5 with
        // an empty URL hides both badge views.
        if (animationId != null && !animationUrl.isNullOrEmpty()) {
            if (animationType == 0) {
                binding.ivBadgeAnim.hide()
                binding.ivBadge.show()
                loadImage(animationUrl, binding.ivBadge)
            } else {
                binding.ivBadge.hide()
                binding.ivBadgeAnim.show()

                // If the animation fails to load, the same URL is loaded into the static view
                // instead.
                binding.ivBadgeAnim.setFailureListener {
                    binding.ivBadgeAnim.hide()
                    binding.ivBadge.show()
                    loadImage(animationUrl, binding.ivBadge)
                }

                binding.ivBadgeAnim.setAnimationFromUrl(animationUrl)
            }
        } else {
            binding.ivBadge.hide()
            binding.ivBadgeAnim.hide()
        }

        binding.verified.setVisible(isVerified, false)
        binding.login.setText(name)
        // A null avatarUrl clears whatever image the recycled view showed.
        loadImage(avatarUrl, binding.avatar)

        binding.isOnline.setVisible(isOnline, false)

        // The text is set only for a non-zero resource, so a hidden button keeps whatever text it
        // had before.
        binding.btnPositive.setVisible(acceptTextRes != 0, false)
        if (acceptTextRes != 0) {
            binding.btnPositive.text = context.getString(acceptTextRes)
        }
        binding.btnNegative.setVisible(declineTextRes != 0, false)
        if (declineTextRes != 0) {
            binding.btnNegative.text = context.getString(declineTextRes)
        }

        // Handlers are reattached on every bind so that a recycled view reports this model's id
        // and positions, not those of the row it showed before.
        binding.btnPositive.onClick {
            listener.onAccept(acceptPosition, id())
        }
        binding.btnNegative.onClick {
            listener.onDecline(declinePosition, id())
        }

        // The text is still formatted when the count is zero, even though the view is then hidden.
        binding.subtitle.setVisible(friendCount > 0, false)
        binding.subtitle.text = Plurals.format(
            context, friendCount,
            R.plurals.friend_count, R.string.friends_zero,
        )

        // A last-seen time of 0 or less hides subtitle2.
        binding.subtitle2.setVisible(lastSeenTime > 0, false)
        binding.subtitle2.text = Time.format(context, lastSeenTime)


        binding.root.setOnClickListener {
            listener.onUserClick(id())
        }
    }

    override fun getDefaultLayout(): Int = R.layout.item_profile_friend_request

    /**
     * Only the row click is cleared here, and the button handlers stay until the next bind
     * replaces them.
     */
    override fun unbind(binding: ItemProfileFriendRequestBinding) {
        binding.root.setOnClickListener(null)
    }

    /**
     * Rebinding over another FriendRequestModel refreshes the click handlers and then compares
     * nine fields, each with its own code; for example, if only friendCount changed, the payload
     * list is [3]. If the previous model is any other type, this method draws nothing. The badge
     * code 7 is keyed on animationId alone.
     */
    override fun bind(binding: ItemProfileFriendRequestBinding, previous: EpoxyModel<*>) {
        val payloads = mutableListOf<Any>()
        if (previous is FriendRequestModel) {
            binding.btnPositive.onClick { listener.onAccept(acceptPosition, id()) }
            binding.btnNegative.onClick { listener.onDecline(declinePosition, id()) }
            binding.root.setOnClickListener { listener.onUserClick(id()) }
            if (name != previous.name) payloads.add(0)
            if (avatarUrl != previous.avatarUrl) payloads.add(1)
            if (isOnline != previous.isOnline) payloads.add(2)
            if (friendCount != previous.friendCount) payloads.add(3)
            if (lastSeenTime != previous.lastSeenTime) payloads.add(4)
            if (acceptTextRes != previous.acceptTextRes) payloads.add(5)
            if (declineTextRes != previous.declineTextRes) payloads.add(6)
            if (animationId != previous.animationId) payloads.add(7)
            if (isVerified != previous.isVerified) payloads.add(8)

            // An empty list means nothing visible changed, so no view is touched.
            if (payloads.isNotEmpty()) {
                bind(binding, payloads)
            }
        }
    }

    /**
     * Each code redraws its part with the same logic as the full bind, so the two paths must be
     * kept in step when either one changes.
     */
    override fun bind(binding: ItemProfileFriendRequestBinding, payloads: List<Any>) {
        val context = binding.root.context

        if (payloads.contains(0)) {
            binding.login.text = name
        }
        if (payloads.contains(1)) {
            loadImage(avatarUrl, binding.avatar)
        }
        if (payloads.contains(2)) {
            binding.isOnline.setVisible(isOnline, false)
        }
        if (payloads.contains(3)) {
            binding.subtitle.setVisible(friendCount > 0, false)
            binding.subtitle.text = Plurals.format(
                context, friendCount,
                R.plurals.friend_count, R.string.friends_zero
            )
        }
        if (payloads.contains(4)) {
            binding.subtitle2.setVisible(lastSeenTime > 0, false)
            binding.subtitle2.text = Time.format(context, lastSeenTime)
        }
        if (payloads.contains(5)) {
            binding.btnPositive.setVisible(acceptTextRes != 0, false)
            if (acceptTextRes != 0) {
                binding.btnPositive.text = context.getString(acceptTextRes)
            }
        }
        if (payloads.contains(6)) {
            binding.btnNegative.setVisible(declineTextRes != 0, false)
            if (declineTextRes != 0) {
                binding.btnNegative.text = context.getString(declineTextRes)
            }
        }

        // This repeats the full bind's badge selection, including the fallback to the static view
        // when the animation fails.
        if (payloads.contains(7)) {
            if (animationId != null && !animationUrl.isNullOrEmpty()) {
                if (animationType == 0) {
                    binding.ivBadgeAnim.hide()
                    binding.ivBadge.show()
                    loadImage(animationUrl, binding.ivBadge)
                } else {
                    binding.ivBadge.hide()
                    binding.ivBadgeAnim.show()

                    binding.ivBadgeAnim.setFailureListener {
                        binding.ivBadgeAnim.hide()
                        binding.ivBadge.show()
                        loadImage(animationUrl, binding.ivBadge)
                    }

                    binding.ivBadgeAnim.setAnimationFromUrl(animationUrl)
                }
            } else {
                binding.ivBadge.hide()
                binding.ivBadgeAnim.hide()
            }
        }
        if (payloads.contains(8)) {
            binding.verified.setVisible(isVerified, false)
        }
    }
}
