package com.oblelio.anixart.ui.model.main.collections

import androidx.annotation.LayoutRes
import app.ui.dialog.DispatchingClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCollectionHeaderBinding
import com.oblelio.anixart.ui.controller.main.collection.CollectionUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show

/**
 * Head of one collection's page: its description and last update; "more" shows the full date.
 */
abstract class CollectionHeaderModel(
    @LayoutRes layoutRes: Int,
) : ViewBindingModel<ItemCollectionHeaderBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_collection_header

    var listener: CollectionUiController.Listener? = null
    var description: String? = null
    var lastUpdateDate: String? = null

    override fun bind(binding: ItemCollectionHeaderBinding) {
        binding.description.text = description
        binding.lastUpdateDate.text = lastUpdateDate
        binding.lastUpdateDate.hide()
        binding.dateMore.show()
        binding.dateMore.setOnClickListener(DispatchingClickListener(binding, 21))
    }
}
