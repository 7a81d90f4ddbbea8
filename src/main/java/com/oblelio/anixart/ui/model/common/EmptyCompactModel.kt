package com.oblelio.anixart.ui.model.common

import com.oblelio.anixart.databinding.ItemEmptyCompactBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * A one-line empty-list message, given as a string resource.
 */
abstract class EmptyCompactModel(layoutRes: Int) : ViewBindingModel<ItemEmptyCompactBinding>(layoutRes) {
    var messageRes: Int = 0

    override fun bind(binding: ItemEmptyCompactBinding) {
        binding.message.setText(messageRes)
    }
}
