/*
 * Renders one recommended-friend row with up to two action buttons as an Epoxy model over a view
 * binding. The full bind draws the badge, verified mark, name, avatar, online dot and buttons,
 * then attaches handlers that hand the configured action id and this model's id to the listener.
 * On an update of the same item, the previousModel overload diffs fields into integer codes and
 * the payload overload redraws only the flagged views.
 */
package com.oblelio.anixart.ui.model.main.profile.friends

import profilefriend.ProfileFriendRecommendationBadgeListener
import app.ui.click.SwitchClickListener
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemProfileFriendRecommendationBinding
import com.oblelio.anixart.ui.controller.main.profile.friends.ProfileFriendsUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadAvatar
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setClickHandler
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show

@EpoxyModelClass
abstract class FriendRecommendationModel(defaultLayout: Int) : ViewBindingModel<ItemProfileFriendRecommendationBinding>(defaultLayout) {
    @EpoxyAttribute
    @JvmField
    var username: String? = null

    @EpoxyAttribute
    @JvmField
    var avatarUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var isOnline: Boolean = false

    /**
     * A value of 0 hides the positive button; any other value is loaded as a string resource for
     * its text.
     */
    @EpoxyAttribute
    @JvmField
    var firstTextResId: Int = 0

    /**
     * Same rule as firstTextResId, for the negative button.
     */
    @EpoxyAttribute
    @JvmField
    var secondTextResId: Int = 0

    /**
     * Handed back unchanged to listener.onFirstAction on a positive click, with the model id.
     */
    @EpoxyAttribute
    @JvmField
    var firstActionId: Int = 0

    @EpoxyAttribute
    @JvmField
    var secondActionId: Int = 0

    @EpoxyAttribute
    @JvmField
    var animationId: Long? = null

    @EpoxyAttribute
    @JvmField
    var animationUrl: String? = null

    @EpoxyAttribute
    @JvmField
    var animationType: Int? = null

    /**
     * The badge is drawn from this URL, not animationUrl; a change in it alone does not make the
     * model differ.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    @JvmField
    var animationUrlAlt: String? = null

    @EpoxyAttribute
    @JvmField
    var isVerified: Boolean = false

    /**
     * Not hashed, and lateinit: it must be set before a button click reads it.
     */
    @EpoxyAttribute(hash = false)
    lateinit var listener: ProfileFriendsUiController.Listener

    override fun getDefaultLayout(): Int = R.layout.item_profile_friend_recommendation

    override fun bind(binding: ItemProfileFriendRecommendationBinding) {
        val context = binding.root.context

        // Same badge rules as the friend row, with animationUrlAlt as the source: a null
        // animationType counts as animated.
        if (animationId != null) {
            if (!animationUrlAlt.isNullOrEmpty()) {
                // Type 0 is a static image, any other type is a Lottie animation
                if (animationType != 0) {
                    binding.ivBadge.hide()
                    binding.ivBadgeAnim.show()
                    binding.ivBadgeAnim.setFailureListener(ProfileFriendRecommendationBadgeListener(binding, 0))
                    binding.ivBadgeAnim.setAnimationFromUrl(animationUrlAlt)
                } else {
                    binding.ivBadgeAnim.hide()
                    binding.ivBadge.show()
                    loadImage(animationUrlAlt!!, binding.ivBadge)
                }
            } else {
                binding.ivBadge.hide()
                binding.ivBadgeAnim.hide()
            }
        } else {
            binding.ivBadge.hide()
            binding.ivBadgeAnim.hide()
        }

        binding.verified.setVisible(isVerified, gone = false)
        binding.login.text = username
        binding.avatar.loadAvatar(avatarUrl)
        binding.isOnline.setVisible(isOnline, gone = false)
        // Example: firstTextResId 0 hides the positive button and leaves its old text; a nonzero
        // id sets the text from that resource.
        binding.btnPositive.setVisible(firstTextResId != 0, gone = false)
        if (firstTextResId != 0) {
            binding.btnPositive.text = context.getString(firstTextResId)
        }
        binding.btnNegative.setVisible(secondTextResId != 0, gone = false)
        if (secondTextResId != 0) {
            binding.btnNegative.text = context.getString(secondTextResId)
        }
        // The lambdas read listener and the action ids when clicked, not when set.
        binding.btnPositive.setClickHandler { listener.onFirstAction(firstActionId, id()) }
        binding.btnNegative.setClickHandler { listener.onSecondAction(secondActionId, id()) }
        
        binding.root.setOnClickListener(SwitchClickListener(this, 11))
    }

    /**
     * Codes here differ from FriendModel: 5 is the badge and 6 is verified. The action ids are not
     * compared, so a change in them alone yields no payload; the buttons are pointed at this
     * model's action ids on every bind.
     */
    override fun bind(binding: ItemProfileFriendRecommendationBinding, previousModel: EpoxyModel<*>) {
        // Example: a change from a null to a set animationId with the same name yields [5], so
        // only the badge is redrawn.
        val payloads = mutableListOf<Any>()
        if (previousModel is FriendRecommendationModel) {
            if (username != previousModel.username) payloads += 0
            if (avatarUrl != previousModel.avatarUrl) payloads += 1
            if (isOnline != previousModel.isOnline) payloads += 2
            if (firstTextResId != previousModel.firstTextResId) payloads += 3
            if (secondTextResId != previousModel.secondTextResId) payloads += 4
            if (animationId != previousModel.animationId) payloads += 5
            if (isVerified != previousModel.isVerified) payloads += 6
            if (payloads.isNotEmpty()) bind(binding, payloads)
        }
        // Runs even when previousModel is another type, unlike FriendModel, whose diff overload
        // then touches nothing.
        binding.btnPositive.setClickHandler { listener.onFirstAction(firstActionId, id()) }
        binding.btnNegative.setClickHandler { listener.onSecondAction(secondActionId, id()) }
    }

    /**
     * Applies only what diffPayloads flagged. The click handlers are set by the binds above.
     */
    override fun bind(binding: ItemProfileFriendRecommendationBinding, payloads: List<Any>) {
        val context = binding.root.context
        if (payloads.contains(0)) binding.login.text = username
        if (payloads.contains(1)) binding.avatar.loadAvatar(avatarUrl)
        if (payloads.contains(2)) binding.isOnline.setVisible(isOnline, false)
        // Codes 3 and 4 repeat the full bind's button logic, one button each.
        if (payloads.contains(3)) {
            binding.btnPositive.setVisible(firstTextResId != 0, false)
            if (firstTextResId != 0) binding.btnPositive.text = context.getString(firstTextResId)
        }
        if (payloads.contains(4)) {
            binding.btnNegative.setVisible(secondTextResId != 0, false)
            if (secondTextResId != 0) binding.btnNegative.text = context.getString(secondTextResId)
        }
        if (payloads.contains(5)) {
            // animation payload branch
            if (animationId != null) {
                // Only an animationId change adds code 5, so a new animationUrlAlt or
                // animationType under the same id does not reach this branch.
                if (!animationUrlAlt.isNullOrEmpty()) {
                    if (animationType != 0) {
                        binding.ivBadge.hide()
                        binding.ivBadgeAnim.show()
                        binding.ivBadgeAnim.setFailureListener(ProfileFriendRecommendationBadgeListener(binding, 1))
                        binding.ivBadgeAnim.setAnimationFromUrl(animationUrlAlt)
                    } else {
                        binding.ivBadgeAnim.hide()
                        binding.ivBadge.show()
                        loadImage(animationUrlAlt!!, binding.ivBadge)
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
        if (payloads.contains(6)) binding.verified.setVisible(isVerified, false)
    }

    /**
     * Drops the root click listener; the button handlers stay until the next bind replaces them.
     */
    override fun unbind(binding: ItemProfileFriendRecommendationBinding) {
        binding.root.setOnClickListener(null)
    }
}
