/*
 * Renders one discover-screen tile with a title, subtitle and image, and passes taps to the
 * controller's listener with the tile's type, Epoxy id and action. The full bind fills every view.
 * When Epoxy rebinds against a previous InterestingModel, the diff overload compares the three
 * shown fields and records a code for each change (0 title, 1 subtitle, 2 image). The payload
 * overload then refreshes only those views.
 */
package com.oblelio.anixart.ui.model.main.discover

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemDiscoverInterestingBinding
import com.oblelio.anixart.ui.controller.main.discover.InterestingUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick

@EpoxyModelClass
abstract class InterestingModel(layoutRes: Int) : ViewBindingModel<ItemDiscoverInterestingBinding>(layoutRes) {
    @EpoxyAttribute
    var type = 0

    @EpoxyAttribute
    var title: String? = null

    @EpoxyAttribute
    var subtitle: String? = null

    @EpoxyAttribute
    var imageUrl: String? = null

    /**
     * Has no payload code, so a change here reaches the screen only through the click handler,
     * which reads it at tap time.
     */
    @EpoxyAttribute
    var action: String = ""

    @EpoxyAttribute
    lateinit var listener: InterestingUiController.Listener

    override fun getDefaultLayout(): Int {
        return R.layout.item_discover_interesting
    }

    override fun bind(binding: ItemDiscoverInterestingBinding) {
        binding.title.setText(title)
        binding.subtitle.setText(subtitle)
        loadImage(imageUrl, binding.image)
        binding.root.onClick { listener.onInterestingClick(type, id(), action) }
    }

    override fun bind(
        binding: ItemDiscoverInterestingBinding,
        payloads: List<Any>
    ) {
        if (payloads.contains(0)) {
            binding.title.setText(title)
        }
        if (payloads.contains(1)) {
            binding.subtitle.setText(subtitle)
        }
        if (payloads.contains(2)) {
            loadImage(imageUrl, binding.image)
        }
    }

    override fun bind(binding: ItemDiscoverInterestingBinding, previouslyBoundModel: EpoxyModel<*>) {
        val payloads = ArrayList<Int>()
        // Re-set on every diff bind because type, id and action are not compared, so the handler
        // must now read this model rather than the one bound before.
        binding.root.onClick { listener.onInterestingClick(type, id(), action) }
        if (previouslyBoundModel is InterestingModel) {
            if (title != previouslyBoundModel.title) {
                payloads.add(0)
            }
            if (subtitle != previouslyBoundModel.subtitle) {
                payloads.add(1)
            }
            if (imageUrl != previouslyBoundModel.imageUrl) {
                payloads.add(2)
            }
            if (payloads.isNotEmpty()) {
                bind(binding, payloads)
            }
        }
    }

    override fun unbind(binding: ItemDiscoverInterestingBinding) {
        // Clears the tap handler so a recycled view no longer calls this model's listener.
        binding.root.setOnClickListener(null)
    }
}
