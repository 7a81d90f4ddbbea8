/*
 * Wraps a list of channel models in one group item with its own layout; the group's own bind sets
 * nothing on that layout.
 */
package com.oblelio.anixart.ui.model.main.feed

import com.airbnb.epoxy.EpoxyModel
import com.oblelio.anixart.databinding.ItemFeedChannelsBinding
import com.oblelio.anixart.ui.model.ViewBindingModelGroup

open class FeedChannelsModelGroup(
    layoutResId: Int,
    models: List<EpoxyModel<*>>
) : ViewBindingModelGroup<ItemFeedChannelsBinding>(layoutResId, models) {

    override fun bind(binding: ItemFeedChannelsBinding) {
    }
}
