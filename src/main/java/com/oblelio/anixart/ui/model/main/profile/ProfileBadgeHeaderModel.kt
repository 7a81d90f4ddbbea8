/*
 * Shows one total-count line above a badge list by formatting count into the total_count string
 * when the row is bound.
 */
package com.oblelio.anixart.ui.model.main.profile

import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemListCountBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

abstract class ProfileBadgeHeaderModel(layout: Int) : ViewBindingModel<ItemListCountBinding>(layout) {
    @JvmField
    var count: Long = 0

    override fun getDefaultLayout(): Int = R.layout.item_list_count

    override fun bind(binding: ItemListCountBinding) {
        // The resource text is used as the format pattern and count is its only argument, so an
        // unset count shows as 0.
        binding.count.text = binding.root.context.getString(R.string.total_count).format(count)
    }
}
