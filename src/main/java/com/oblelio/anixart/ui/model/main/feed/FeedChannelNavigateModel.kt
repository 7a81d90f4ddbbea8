package com.oblelio.anixart.ui.model.main.feed

import com.oblelio.anixart.databinding.ItemFeedChannelNavigateBinding
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

abstract class FeedChannelNavigateModel(layoutRes: Int) : ViewBindingModel<ItemFeedChannelNavigateBinding>(layoutRes) {

    var channelId: Long = 0

    var isBlog = false

    lateinit var listener: FeedTabUiController.Listener

    override fun unbind(binding: ItemFeedChannelNavigateBinding) {
        binding.navigate.setOnClickListener(null)
    }

    /**
     * isBlog and channelId are read from this model when the click happens, not copied at bind
     * time.
     */
    override fun bind(binding: ItemFeedChannelNavigateBinding) {
        binding.navigate.onClick {
            listener.onChannelNavigate(channelId, isBlog)
        }
    }
}
