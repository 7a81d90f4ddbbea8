/*
 * Renders one badge row in a profile badge list: a name, a static or animated icon, an achievement
 * date and select or unselect buttons, with clicks passed to a ProfileBadgeUiController listener.
 * A full bind draws everything through bindContent and sets the three click listeners. When Epoxy
 * rebinds over an earlier model, the three-argument bind compares five fields and adds a payload
 * code for each that differs. It then hands the list to the payload bind, which redraws only those
 * parts. Both paths use the same update methods, so a partial redraw shows the same state as a
 * full bind.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemProfileBadgeBinding
import com.oblelio.anixart.ui.controller.main.profile.ProfileBadgeUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Time
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.setVisibleAnimated
import com.oblelio.anixart.utils.show

abstract class ProfileBadgeModel(layout: Int) : ViewBindingModel<ItemProfileBadgeBinding>(layout) {
    /**
     * One code per field that can change between binds. The diffing bind adds these codes to a
     * list, and the payload bind checks them with contains.
     */
    private companion object {
        const val PAYLOAD_ICON_TYPE = 0
        const val PAYLOAD_TITLE = 1
        const val PAYLOAD_ICON_URL = 2
        const val PAYLOAD_SELECTED_ID = 3
        const val PAYLOAD_ACHIEVEMENT_TIME = 4
    }

    /**
     * 0 loads iconUrl as a still image; any other value plays iconUrl as an animation.
     */
    @JvmField
    var iconType = 0
    @JvmField
    var selectedId: Long = 0

    @JvmField
    var title: String = ""
    @JvmField
    var iconUrl: String = ""
    /**
     * Zero hides the timestamp; any other value is shown as a dd.MM.yyyy date.
     */
    @JvmField
    var achievementTime: Long = 0

    @JvmField
    var listener: ProfileBadgeUiController.Listener? = null

    override fun getDefaultLayout(): Int = R.layout.item_profile_badge

    override fun bind(binding: ItemProfileBadgeBinding) {
        bindContent(binding)
        // Each lambda captures this model, so a handler gets the model that is bound at the time
        // of the click.
        binding.btnSelect.setOnClickListener { listener?.onBadgeSelect(this) }
        binding.btnUnselect.setOnClickListener { listener?.onBadgeUnselect(this) }
        binding.root.setOnClickListener { listener?.onBadgeClick(this) }
    }

    override fun bind(binding: ItemProfileBadgeBinding, payloads: List<Any>) {
        if (payloads.contains(PAYLOAD_TITLE)) {
            binding.tvName.setVisible(title.isNotBlank(), false)
            binding.tvName.text = title
        }
        if (payloads.contains(PAYLOAD_ICON_TYPE) || payloads.contains(PAYLOAD_ICON_URL)) {
            updateIcon(binding)
        }
        if (payloads.contains(PAYLOAD_SELECTED_ID)) {
            updateSelection(binding)
            // The click listeners are set again so each click passes this newer model, not the
            // previously bound one.
            binding.btnSelect.setOnClickListener { listener?.onBadgeSelect(this) }
            binding.btnUnselect.setOnClickListener { listener?.onBadgeUnselect(this) }
            binding.root.setOnClickListener { listener?.onBadgeClick(this) }
        }
        if (payloads.contains(PAYLOAD_ACHIEVEMENT_TIME)) {
            updateAchievementTime(binding)
        }
    }

    /**
     * Only an earlier ProfileBadgeModel is compared. A model of another type leaves the view
     * unchanged, and so does a model with all five fields equal.
     */
    override fun bind(binding: ItemProfileBadgeBinding, model: EpoxyModel<*>) {
        // Collect the changed fields and rebind only those parts of the view
        val payloads = mutableListOf<Int>()

        if (model is ProfileBadgeModel) {
            if (iconType != model.iconType) payloads.add(PAYLOAD_ICON_TYPE)
            if (title != model.title) payloads.add(PAYLOAD_TITLE)
            if (iconUrl != model.iconUrl) payloads.add(PAYLOAD_ICON_URL)
            if (selectedId != model.selectedId) payloads.add(PAYLOAD_SELECTED_ID)
            if (achievementTime != model.achievementTime) payloads.add(PAYLOAD_ACHIEVEMENT_TIME)
            // Example: if only selectedId changed, payloads is [3], so only the selection state
            // and the click listeners are redone.
            if (payloads.isNotEmpty()) bind(binding, payloads)
        }
    }

    private fun bindContent(binding: ItemProfileBadgeBinding) {
        binding.tvName.setVisible(title.isNotBlank(), false)
        binding.tvName.text = title
        updateIcon(binding)
        updateSelection(binding)
        updateAchievementTime(binding)
    }

    fun updateIcon(binding: ItemProfileBadgeBinding) {
        val isImage = iconType == 0

        // The image branch stops any running animation before hiding it, so a reused view does not
        // keep playing the last badge's animation.
        if (isImage) {
            binding.iconAnim.cancelAnimation()
            binding.iconAnim.hide()
            binding.icon.show()
            loadImage(iconUrl, binding.icon)
        } else {
            binding.icon.hide()
            binding.iconAnim.show()
            // If the animation fails to load, the animated view hides itself. The image view is
            // already hidden, so the row then shows no icon.
            binding.iconAnim.setFailureListener { binding.iconAnim.hide() }
            binding.iconAnim.setAnimationFromUrl(iconUrl)
            binding.iconAnim.playAnimation()
        }
    }

    fun updateSelection(binding: ItemProfileBadgeBinding) {
        // Example: selectedId 5 and id() 5 mark this row selected, show the unselect button and
        // hide the select button with an animation. Any other selectedId reverses this.
        val isSelected = selectedId == id()
        binding.badge.isSelected = isSelected
        binding.btnUnselect.setVisible(isSelected, false)
        binding.btnSelect.setVisibleAnimated(!isSelected)
    }

    fun updateAchievementTime(binding: ItemProfileBadgeBinding) {
        // 0L stands for no achievement time.
        if (achievementTime != 0L) {
            binding.tvTimestamp.show()
            binding.tvTimestamp.text = binding.root.resources
                .getString(R.string.achievement_time, Time.formatTimestamp(achievementTime, "dd.MM.yyyy"))
        } else {
            binding.tvTimestamp.hide()
        }
    }
}
