package com.oblelio.anixart.ui.model.common

import com.oblelio.anixart.databinding.ItemNoDataBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.Views

/**
 * The "no data" placeholder of a profile section, at least minHeight dp tall, its text placed by
 * gravity.
 */
abstract class NoDataModel(layoutRes: Int) : ViewBindingModel<ItemNoDataBinding>(layoutRes) {
    var minHeight: Float = 0f
    var gravity: Int = 0

    override fun bind(binding: ItemNoDataBinding) {
        binding.root.minimumHeight = Views.dpToPx(binding.root.context, minHeight)
        binding.text.gravity = gravity
    }
}
