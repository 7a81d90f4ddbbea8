package com.oblelio.anixart.ui.model.common

import com.oblelio.anixart.databinding.ItemErrorBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * The row shown when a page failed to load; its repeat button asks the listener to load again.
 */
abstract class ErrorModel(layoutRes: Int) : ViewBindingModel<ItemErrorBinding>(layoutRes) {
    var listener: Listener? = null

    override fun bind(binding: ItemErrorBinding) {
        binding.repeat.setOnClickListener { listener?.onRefresh() }
    }

    override fun unbind(binding: ItemErrorBinding) {
        binding.repeat.setOnClickListener(null)
    }

    interface Listener {
        fun onRefresh()
    }
}
