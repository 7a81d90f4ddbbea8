/*
 * Shows a centered empty-state message: bind looks up the string resource held in textResId and
 * puts it in the text view.
 */
package com.oblelio.anixart.ui.model.main.profile.vote

import androidx.annotation.StringRes

import com.oblelio.anixart.databinding.ItemEmptyCenterTopBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

abstract class EmptyModel(layoutRes: Int) : ViewBindingModel<ItemEmptyCenterTopBinding>(layoutRes) {

    @JvmField
    @StringRes
    var textResId: Int = 0

    final override fun bind(binding: ItemEmptyCenterTopBinding) {
        binding.textView.text = binding.root.context.getString(textResId)
    }
}
