/*
 * Drives the profile's middle header: a chip group of section tabs, two sets of views whose
 * visibility is toggled, and a show-all button, placed around child models. A full bind applies
 * every field. When Epoxy rebinds over an earlier group of this type, the holder bind turns four
 * changed fields into payload codes, and onPayloadsBound reapplies only those. Tab taps by the
 * user reach the ProfileUiController listener through updateSectionTab, while checkSelectedChip
 * moves the checked chip without reporting it. onUnbind removes the listeners, clears the check
 * and scrolls back to the start, so a reused view begins with no checked chip.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelGroupHolder
import com.oblelio.anixart.databinding.ItemProfileHeaderMiddleBinding
import com.oblelio.anixart.ui.controller.main.profile.ProfileUiController
import com.oblelio.anixart.ui.model.ViewBindingModelGroup
import com.oblelio.anixart.utils.dpToPx
import com.oblelio.anixart.utils.setVisibleAnimated

abstract class ProfileHeaderMiddleModelGroup(
    layout: Int,
    models: List<EpoxyModel<*>>,
) : ViewBindingModelGroup<ItemProfileHeaderMiddleBinding>(layout, models) {

    /**
     * Payload codes, one for each field the holder bind compares.
     */
    companion object {
        const val PAYLOAD_SELECTED_INDEX = 0
        const val PAYLOAD_SHOW_MORE = 1
        const val PAYLOAD_SECTION_ONE_VISIBILITY = 2
        const val PAYLOAD_SECTION_TWO_VISIBILITY = 3
    }

    /**
     * Child index of the chip to check in chipGroup. checkSelectedChip reads it with getChildAt,
     * so it must be within the group's child count.
     */
    @JvmField
    var selectedIndex = 0
    /**
     * Sets the visibility of the statistics and release-votes views.
     */
    @JvmField
    var showFirstSection = false
    /**
     * Sets the visibility of the collections, comments and videos views.
     */
    @JvmField
    var showSecondSection = false
    /**
     * Show-all appears only when this is true and the first tab is selected.
     */
    @JvmField
    var showMore = false
    @JvmField
    var listener: ProfileUiController.Listener? = null

    override fun bind(binding: ItemProfileHeaderMiddleBinding) {
        binding.statistics.setVisibleAnimated(showFirstSection)
        binding.releaseVotes.setVisibleAnimated(showFirstSection)
        binding.collections.setVisibleAnimated(showSecondSection)
        binding.comments.setVisibleAnimated(showSecondSection)
        binding.videos.setVisibleAnimated(showSecondSection)
        checkSelectedChip(binding)
        bindPadding(binding)
    }

    override fun onPayloadsBound(binding: ItemProfileHeaderMiddleBinding, payloads: List<Any>) {
        if (payloads.contains(PAYLOAD_SELECTED_INDEX)) {
            checkSelectedChip(binding)
            bindPadding(binding)
        }
        if (payloads.contains(PAYLOAD_SHOW_MORE)) {
            bindPadding(binding)
        }
        if (payloads.contains(PAYLOAD_SECTION_ONE_VISIBILITY)) {
            binding.statistics.setVisibleAnimated(showFirstSection)
            binding.releaseVotes.setVisibleAnimated(showFirstSection)
        }
        if (payloads.contains(PAYLOAD_SECTION_TWO_VISIBILITY)) {
            binding.collections.setVisibleAnimated(showSecondSection)
            binding.comments.setVisibleAnimated(showSecondSection)
            binding.videos.setVisibleAnimated(showSecondSection)
        }
    }

    /**
     * Compares with the previous group and passes only the codes of changed fields as payloads. A
     * previous model of another type gets a full bind.
     */
    override fun bind(holder: ModelGroupHolder, previouslyBoundModel: EpoxyModel<*>) {
        val payload = mutableListOf<Any>()
        val model = previouslyBoundModel
        if (model is ProfileHeaderMiddleModelGroup) {
            if (selectedIndex != model.selectedIndex) payload.add(PAYLOAD_SELECTED_INDEX)
            if (showMore != model.showMore) payload.add(PAYLOAD_SHOW_MORE)
            if (showFirstSection != model.showFirstSection) payload.add(PAYLOAD_SECTION_ONE_VISIBILITY)
            if (showSecondSection != model.showSecondSection) payload.add(PAYLOAD_SECTION_TWO_VISIBILITY)
            // When none of the four fields changed, the base group bind runs with the earlier
            // model instead of a payload bind.
            if (payload.isNotEmpty()) bind(holder, payload) else super.bind(holder, previouslyBoundModel)
        } else {
            bind(holder)
        }
    }

    override fun onUnbind(binding: ItemProfileHeaderMiddleBinding) {
        binding.chipGroup.setOnCheckedStateChangeListener(null)
        binding.chipGroup.clearCheck()
        // Resets the scroll position to the start for the next model that uses this view.
        binding.scrollView.scrollTo(0, 0)
        binding.showAll.setOnClickListener(null)
    }

    fun bindPadding(binding: ItemProfileHeaderMiddleBinding) {
        // The show-all listener is set again on each padding pass. This also restores it after
        // onUnbind has removed it.
        binding.showAll.setOnClickListener { listener?.showAll() }

        // Example: selectedIndex 0 with showMore true shows the button. selectedIndex 1 hides it
        // whatever showMore is.
        val shouldShowMore = selectedIndex == 0 && showMore
        binding.showAll.setVisibleAnimated(shouldShowMore)

        binding.childContainer.apply {
            val left = paddingLeft
            val top = paddingTop
            val right = paddingRight
            // A 16dp bottom padding leaves room for the show-all button; the left, top and right
            // padding keep their current values.
            val bottom = if (shouldShowMore) binding.showAll.context.dpToPx(16) else 0
            setPadding(left, top, right, bottom)
        }
    }

    fun checkSelectedChip(binding: ItemProfileHeaderMiddleBinding) {
        val selectId = binding.chipGroup.checkedChipId
        val selectedIdValue = binding.chipGroup.getChildAt(selectedIndex).id
        // The chip is checked only when the ids differ. After onUnbind clears the check,
        // checkedChipId no longer matches, so this branch runs and attaches the listener again.
        if (selectId != selectedIdValue) {
            // The listener is removed before check, so a check made by code is not reported back
            // as a tab change by the user. It is then attached again.
            binding.chipGroup.setOnCheckedStateChangeListener(null)
            binding.chipGroup.check(selectedIdValue)
            binding.chipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
                listener?.updateSectionTab(checkedIds)
            }
        }
    }
}
