/*
 * Epoxy row showing a caption from a string resource, with a clear-history button visible only
 * when that resource is history_of_search. The button's debounced click calls listener.onClick.
 * unbind clears the button's click listener so a recycled view does not keep the old model's
 * handler.
 */
package com.oblelio.anixart.ui.model.main

import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemDescBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.setOnDebouncedClickListener
import com.oblelio.anixart.utils.setVisible

@EpoxyModelClass
abstract class DescModel(
    @LayoutRes layoutRes: Int
) : ViewBindingModel<ItemDescBinding>(layoutRes) {

    /**
     * The default 0 is not a valid resource id, so getString throws Resources.NotFoundException
     * unless this is set before binding.
     */
    @EpoxyAttribute
    @StringRes
    var textRes: Int = 0

    @EpoxyAttribute
    lateinit var listener: Listener

    interface Listener {
        fun onClick()
    }

    override fun getDefaultLayout(): Int = R.layout.item_desc

    override fun bind(holder: ItemDescBinding) {
        with(holder) {
            val context = root.context
            val desc = context.getString(textRes)

            this.desc.text = desc
            clearHistory.setVisible(textRes == R.string.history_of_search, false)
            clearHistory.setOnDebouncedClickListener { listener.onClick() }
        }
    }

    override fun unbind(holder: ItemDescBinding) {
        holder.clearHistory.setOnClickListener(null)
    }
}
