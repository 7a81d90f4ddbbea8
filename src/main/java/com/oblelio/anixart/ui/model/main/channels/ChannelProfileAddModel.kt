package com.oblelio.anixart.ui.model.main.channels

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.oblelio.anixart.databinding.ItemChannelProfileAddBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.setOnClick

abstract class ChannelProfileAddModel(@LayoutRes layout: Int) :
    ViewBindingModel<ItemChannelProfileAddBinding>(layout) {
    /**
     * Typed as Any, so whatever is assigned must implement Listener. Otherwise the click throws
     * ClassCastException.
     */
    lateinit var listener: Any

    /**
     * Must be a real string resource before binding, since 0 is not one.
     */
    @StringRes
    var titleResId: Int = 0

    override fun bind(binding: ItemChannelProfileAddBinding) {
        binding.addText.setText(titleResId)

        binding.add.setOnClick { (listener as Listener).onAddClicked() }
    }

    override fun unbind(binding: ItemChannelProfileAddBinding) {
        binding.add.setOnClickListener(null)
    }

    interface Listener {
        fun onAddClicked()
    }
}
