package com.oblelio.anixart.ui.model.common

import com.oblelio.anixart.databinding.ItemEmptyCenterTopBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * The row an empty list shows, with its message given as a string resource (none when 0).
 */
abstract class EmptyModel(layoutRes: Int) : ViewBindingModel<ItemEmptyCenterTopBinding>(layoutRes) {
    var messageRes: Int = 0

    override fun bind(binding: ItemEmptyCenterTopBinding) {
        if (messageRes != 0) binding.textView.setText(messageRes) else binding.textView.text = null
    }
}
