package com.oblelio.anixart.ui.model.common

import app.listeners.CheckedChangeListener
import com.oblelio.anixart.databinding.ItemCheckboxBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * A checkable row of a choice list (the genres filter); a toggle reports the item's id and state
 * to the listener through CheckedChangeListener.
 */
abstract class CheckboxModel(layoutRes: Int) : ViewBindingModel<ItemCheckboxBinding>(layoutRes) {
    var id: Int = 0
    var title: String? = null
    var isChecked: Boolean = false
    lateinit var listener: Any

    override fun bind(binding: ItemCheckboxBinding) {
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.text = title
        binding.checkbox.isChecked = isChecked
        binding.checkbox.setOnCheckedChangeListener(CheckedChangeListener(this, 0))
    }

    override fun unbind(binding: ItemCheckboxBinding) {
        binding.checkbox.setOnCheckedChangeListener(null)
    }
}
