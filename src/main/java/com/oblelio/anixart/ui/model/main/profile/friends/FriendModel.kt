/*
 * Renders one friend row of the profile friends list as an Epoxy model over a view binding. The
 * full bind draws the name, verified mark, badge, message icon tint, avatar, online dot and friend
 * count, then wires the clicks. When Epoxy rebinds the same item with a new model, the
 * previousModel overload compares fields into integer codes and passes them to the payload
 * overload, which redraws only those views. The codes 0 to 6 link the two overloads and must stay
 * in step.
 */
package com.oblelio.anixart.ui.model.main.profile.friends

import profilefriend.ProfileFriendBadgeListener
import app.ui.click.SwitchClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemProfileFriendBinding
import com.oblelio.anixart.ui.controller.main.profile.friends.ProfileFriendsUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.OnProfileSocial
import com.oblelio.anixart.utils.Plurals
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadAvatar
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.resolveColor
import com.oblelio.anixart.utils.setClickHandler
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show
import org.greenrobot.eventbus.EventBus

@EpoxyModelClass
abstract class FriendModel(defaultLayout: Int) : ViewBindingModel<ItemProfileFriendBinding>(defaultLayout) {
    @EpoxyAttribute
    @JvmField
    var username: String? = null

    @EpoxyAttribute
    @JvmField
    var avatarUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var isOnline: Boolean = false

    @EpoxyAttribute
    @JvmField
    var friendCount: Int = 0

    @EpoxyAttribute
    @JvmField
    var animationId: Long? = null

    @EpoxyAttribute
    @JvmField
    var extraText: String? = null

    @EpoxyAttribute
    @JvmField
    var animationType: Int? = null

    @EpoxyAttribute
    @JvmField
    var animationUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var isVerified: Boolean = false

    @EpoxyAttribute
    @JvmField
    var isHighlighted: Boolean = false

    /**
     * Excluded from hashing, so a new listener alone does not rebind the row; being lateinit, it
     * must be set before a non-highlighted message click reads it, or that read throws.
     */
    @EpoxyAttribute(hash = false)
    lateinit var listener: ProfileFriendsUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_profile_friend

    override fun bind(binding: ItemProfileFriendBinding) {
        binding.login.text = username
        binding.verified.setVisible(isVerified, gone = false)

        // A badge shows only when animationId and animationUrl are both present; otherwise both
        // badge views are hidden so a recycled row keeps no old badge. A null animationType is not
        // 0, so it takes the animated path.
        if (animationId != null) {
            if (!animationUrl.isNullOrEmpty()) {
                // Type 0 is a static image, any other type is a Lottie animation
                if (animationType != 0) {
                    binding.ivBadge.hide()
                    binding.ivBadgeAnim.show()
                    binding.ivBadgeAnim.setFailureListener(ProfileFriendBadgeListener(binding, 1))
                    binding.ivBadgeAnim.setAnimationFromUrl(animationUrl)
                } else {
                    binding.ivBadgeAnim.hide()
                    binding.ivBadge.show()
                    loadImage(animationUrl!!, binding.ivBadge)
                }
            } else {
                binding.ivBadge.hide()
                binding.ivBadgeAnim.hide()
            }
        } else {
            binding.ivBadge.hide()
            binding.ivBadgeAnim.hide()
        }

        // The attribute is resolved against the row's theme, so the tint follows the current
        // theme.
        binding.messageIcon.setColorFilter(binding.root.resolveColor(
            if (isHighlighted) R.attr.colorAccent
            else R.attr.iconSecondaryTintColor
        ))

        // With a null URL the avatar view shows the placeholder, not the recycled row's avatar.
        binding.avatar.loadAvatar(avatarUrl)
        binding.isOnline.setVisible(isOnline, gone = false)
        // Shown only for a positive count; with friendCount 0 the subtitle is hidden though its
        // text is still set.
        binding.subtitle.setVisible(friendCount > 0, gone = false)
        val context = binding.subtitle.context
        binding.subtitle.text = Plurals.formatPlural(context, friendCount, R.plurals.friend_count, R.string.friends_zero)
        // Run on every full bind so the handlers belong to the model now bound.
        bindClicks(binding)
    }

    private fun bindClicks(binding: ItemProfileFriendBinding) {
        // The action depends on isHighlighted at click time: highlighted rows post OnProfileSocial
        // with this model's id on the default EventBus, others call listener.showFriendsInfo().
        binding.message.setClickHandler {
            if (isHighlighted) {
                EventBus.getDefault().post(OnProfileSocial(id()))
            } else {
                listener.showFriendsInfo()
            }
        }

        binding.root.setOnClickListener(SwitchClickListener(this, 10))
    }

    /**
     * Codes 0 to 6 name the changed fields and must match the checks in bind(binding, payloads).
     * If previousModel is another type, no view is touched. Otherwise the click handlers are set
     * again so they refer to this model.
     */
    override fun bind(binding: ItemProfileFriendBinding, previousModel: EpoxyModel<*>) {
        // Example: if only friendCount and isHighlighted changed, payloads is [3, 6] and only the
        // subtitle and message tint are redrawn.
        val payloads = mutableListOf<Any>()
        if (previousModel is FriendModel) {
            if (username != previousModel.username) payloads += 0
            if (avatarUrl != previousModel.avatarUrl) payloads += 1
            if (isOnline != previousModel.isOnline) payloads += 2
            if (friendCount != previousModel.friendCount) payloads += 3
            if (animationId != previousModel.animationId) payloads += 4
            if (isVerified != previousModel.isVerified) payloads += 5
            if (isHighlighted != previousModel.isHighlighted) payloads += 6
            if (payloads.isNotEmpty()) bind(binding, payloads)
            bindClicks(binding)
        }
    }

    /**
     * Each code redraws the same views as the matching step of the full bind; absent codes leave
     * their views as they are. The badge is redrawn only for code 4, an animationId change, so a
     * new URL or type under the same id does not reach it.
     */
    override fun bind(binding: ItemProfileFriendBinding, payloads: List<Any>) {
        if (payloads.contains(0)) binding.login.text = username
        if (payloads.contains(1)) binding.avatar.loadAvatar(avatarUrl)
        if (payloads.contains(2)) binding.isOnline.setVisible(isOnline, false)
        if (payloads.contains(3)) {
            binding.subtitle.setVisible(friendCount > 0, false)
            val context = binding.subtitle.context
            binding.subtitle.text = Plurals.formatPlural(context, friendCount, R.plurals.friend_count, R.string.friends_zero)
        }
        if (payloads.contains(4)) {
            if (animationId != null) {
                if (!animationUrl.isNullOrEmpty()) {
                    if (animationType != 0) {
                        binding.ivBadge.hide()
                        binding.ivBadgeAnim.show()
                        binding.ivBadgeAnim.setFailureListener(ProfileFriendBadgeListener(binding, 0))
                        binding.ivBadgeAnim.setAnimationFromUrl(animationUrl)
                    } else {
                        binding.ivBadgeAnim.hide()
                        binding.ivBadge.show()
                        loadImage(animationUrl!!, binding.ivBadge)
                    }
                } else {
                    binding.ivBadge.hide()
                    binding.ivBadgeAnim.hide()
                }
            } else {
                binding.ivBadge.hide()
                binding.ivBadgeAnim.hide()
            }
        }
        if (payloads.contains(5)) binding.verified.setVisible(isVerified, false)
        if (payloads.contains(6)) binding.messageIcon.setColorFilter(binding.root.resolveColor(
            if (isHighlighted) R.attr.colorAccent
            else R.attr.iconSecondaryTintColor
        ))
    }

    /**
     * Drops the root click listener set in bindClicks; the message handler stays until the next
     * bind replaces it.
     */
    override fun unbind(binding: ItemProfileFriendBinding) {
        binding.root.setOnClickListener(null)
    }
}
