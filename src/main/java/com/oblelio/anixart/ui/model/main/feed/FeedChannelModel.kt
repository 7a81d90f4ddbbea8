/*
 * Shows one feed channel row with a title, an avatar badge, a dimmed look when inactive, and a
 * click that passes channelId to the listener. The full bind sets all of these. On a rebind, Epoxy
 * hands over the previous model, and its fields are compared to build a list of payload ids. The
 * payload bind then updates only the views those ids name.
 */
package com.oblelio.anixart.ui.model.main.feed

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.databinding.ItemFeedChannelBinding
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.setChannelBadge

abstract class FeedChannelModel(layoutRes: Int) : ViewBindingModel<ItemFeedChannelBinding>(layoutRes) {

    companion object {
        // Payload ids for partial rebinds
        private const val PAYLOAD_CHANNEL_TITLE = 0
        private const val PAYLOAD_CHANNEL_AVATAR = 1
        private const val PAYLOAD_INACTIVE = 2
        private const val PAYLOAD_SHOW_BADGE = 3
    }

    var channelId: Long = 0

    lateinit var channelTitle: String

    var channelSubtitle: String? = null

    var inactive = false

    var showBadge = false

    lateinit var listener: FeedTabUiController.Listener

    override fun unbind(binding: ItemFeedChannelBinding) {
        binding.rootView.setOnClickListener(null)
    }

    override fun bind(binding: ItemFeedChannelBinding, payloads: List<Any>) {
        if (payloads.contains(PAYLOAD_CHANNEL_TITLE)) {
            binding.channelTitle.text = channelTitle
        }
        // Subtitle and badge share one call because setChannelBadge takes both values, so a change
        // to either one redraws the avatar.
        if (payloads.contains(PAYLOAD_CHANNEL_AVATAR) || payloads.contains(PAYLOAD_SHOW_BADGE)) {
            binding.channelAvatar.setChannelBadge(channelSubtitle, showBadge)
        }
        if (payloads.contains(PAYLOAD_INACTIVE)) {
            binding.rootView.alpha = if (inactive) 0.5f else 1f
        }
    }

    override fun bind(binding: ItemFeedChannelBinding) = with(binding.rootView) {
        // Inactive rows are drawn at half opacity and active rows fully opaque.
        alpha = if (inactive) 0.5f else 1f
        binding.channelTitle.text = channelTitle
        binding.channelAvatar.setChannelBadge(channelSubtitle, showBadge)
        setOnClickListener { listener.onChannelClick(channelId) }
    }

    /**
     * Example: if only the title differs from the previous model, newPayloads is
     * [PAYLOAD_CHANNEL_TITLE] and only the title text is set. channelId and listener are not
     * compared, so this path leaves the click listener as it was.
     */
    override fun bind(binding: ItemFeedChannelBinding, previousModel: EpoxyModel<*>) {
        val newPayloads = ArrayList<Int>()
        val prevModel = previousModel as? FeedChannelModel ?: return
        if (channelTitle != prevModel.channelTitle) newPayloads += PAYLOAD_CHANNEL_TITLE
        if (channelSubtitle != prevModel.channelSubtitle) newPayloads += PAYLOAD_CHANNEL_AVATAR
        if (inactive != prevModel.inactive) newPayloads += PAYLOAD_INACTIVE
        if (showBadge != prevModel.showBadge) newPayloads += PAYLOAD_SHOW_BADGE
        // When nothing differs, nothing is rebound.
        if (newPayloads.isNotEmpty()) bind(binding, newPayloads)
    }
}
