/*
 * Renders one profile row in profile search results: login name, avatar, two visibility flags and
 * an optional role badge shown as a still image or a Lottie animation. The full bind draws all of
 * it and sends row clicks to ProfileSearchListener with this model's id. Rebinding over an earlier
 * ProfileModel compares five fields, turns each change into a payload code and redraws only those
 * parts.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemProfileBinding
import com.oblelio.anixart.presentation.main.search.profile.ProfileSearchListener
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadAvatar
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show

abstract class ProfileModel(layout: Int) : ViewBindingModel<ItemProfileBinding>(layout) {
    /**
     * Payload codes, one for each field the diffing bind compares.
     */
    private companion object {
        const val PAYLOAD_NAME = 0
        const val PAYLOAD_AVATAR_URL = 1
        const val PAYLOAD_SHOW_BADGE = 2
        const val PAYLOAD_BADGE = 3
        const val PAYLOAD_SHOW_ONLINE = 4
    }

    @JvmField
    var name: String? = null
    @JvmField
    var avatarUrl: String? = null
    @JvmField
    var statusText: String? = null
    @JvmField
    var badgeUrl: String? = null
    /**
     * A null value hides the badge entirely. A change in this field is also the only thing that
     * triggers a badge redraw during diffing.
     */
    @JvmField
    var animationId: Long? = null
    @JvmField
    var roleType: Int? = null

    @JvmField
    var showBadge = false
    @JvmField
    var showOnline = false

    @JvmField
    var profileSearchListener: ProfileSearchListener? = null

    override fun getDefaultLayout(): Int = R.layout.item_profile

    override fun bind(binding: ItemProfileBinding) {
        bindBadge(binding)
        // showOnline sets the verified view's visibility, and showBadge sets the isOnline view's.
        // The payload bind keeps the same mapping.
        binding.verified.setVisible(showOnline, false)
        binding.login.text = name
        binding.avatar.loadAvatar(avatarUrl)
        binding.isOnline.setVisible(showBadge, false)
        binding.root.setOnClickListener { profileSearchListener?.onProfileClick(id()) }
    }

    override fun bind(binding: ItemProfileBinding, payloads: List<Any>) {
        if (payloads.contains(PAYLOAD_NAME)) {
            binding.login.text = name
        }
        if (payloads.contains(PAYLOAD_AVATAR_URL)) {
            binding.avatar.loadAvatar(avatarUrl)
        }
        if (payloads.contains(PAYLOAD_SHOW_BADGE)) {
            binding.isOnline.setVisible(showBadge, false)
        }
        if (payloads.contains(PAYLOAD_BADGE)) {
            bindBadge(binding)
        }
        if (payloads.contains(PAYLOAD_SHOW_ONLINE)) {
            binding.verified.setVisible(showOnline, false)
        }
    }

    override fun bind(binding: ItemProfileBinding, model: EpoxyModel<*>) {
        val payloads = mutableListOf<Int>()

        if (model is ProfileModel) {
            if (name != model.name) payloads.add(PAYLOAD_NAME)
            if (avatarUrl != model.avatarUrl) payloads.add(PAYLOAD_AVATAR_URL)
            if (showBadge != model.showBadge) payloads.add(PAYLOAD_SHOW_BADGE)
            // badgeUrl and roleType are not compared here, so a change in only those fields leaves
            // the badge as it was drawn before.
            if (animationId != model.animationId) payloads.add(PAYLOAD_BADGE)
            if (showOnline != model.showOnline) payloads.add(PAYLOAD_SHOW_ONLINE)
            if (payloads.isNotEmpty()) bind(binding, payloads)
        }
    }

    /**
     * Clears the row listener so a reused view does not report clicks with this model's id.
     */
    override fun unbind(binding: ItemProfileBinding) {
        binding.root.setOnClickListener(null)
    }

    // Role type 0 is a static image badge, anything else is a Lottie animation
    private fun bindBadge(binding: ItemProfileBinding) {
        // Example: animationId 7, a non-empty badgeUrl and a null roleType give true, since null
        // is not 0. A roleType of 0 gives the still image.
        val usesLottie = animationId != null && !badgeUrl.isNullOrEmpty() && roleType != 0

        // A missing animationId or badgeUrl hides both badge views.
        if (animationId == null || badgeUrl.isNullOrEmpty()) {
            binding.ivBadge.hide()
            binding.ivBadgeAnim.hide()
        } else if (usesLottie) {
            binding.ivBadge.hide()
            binding.ivBadgeAnim.show()
            binding.ivBadgeAnim.setFailureListener { binding.ivBadgeAnim.hide() }
            binding.ivBadgeAnim.setAnimationFromUrl(badgeUrl)
        } else {
            binding.ivBadgeAnim.hide()
            binding.ivBadge.show()
            loadImage(badgeUrl, binding.ivBadge)
        }
    }
}
