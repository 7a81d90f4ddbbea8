package com.oblelio.anixart.ui.model.common

import com.oblelio.anixart.databinding.ItemErrorResourceBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * A list's message row for "nothing here" or a failure, given as a string resource.
 */
abstract class ErrorResourceModel(layoutRes: Int) : ViewBindingModel<ItemErrorResourceBinding>(layoutRes) {
    var messageRes: Int = 0

    override fun bind(binding: ItemErrorResourceBinding) {
        binding.errorText.setText(messageRes)
    }
}
