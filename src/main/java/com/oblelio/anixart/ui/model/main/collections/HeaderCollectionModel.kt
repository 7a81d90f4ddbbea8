/*
 * Binds the head row of the collections list. Each of its two buttons gets a
 * HeaderCollectionClickListener holding this model and a button index: 0 for create-or-edit and 1
 * for the own-list button.
 */
package com.oblelio.anixart.ui.model.main.collections

import androidx.annotation.LayoutRes
import app.ui.listeners.HeaderCollectionClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemHeaderCollectionBinding
import com.oblelio.anixart.ui.controller.main.collection.CollectionListUiController
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * Head of the collections list: create a collection, or open the viewer's own collections.
 */
abstract class HeaderCollectionModel(
    @LayoutRes layoutRes: Int,
) : ViewBindingModel<ItemHeaderCollectionBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_header_collection

    /**
     * bind never reads this field. Any code that reads it before it is assigned throws, as with
     * every lateinit property.
     */
    lateinit var listener: CollectionListUiController.Listener

    override fun bind(binding: ItemHeaderCollectionBinding) {
        binding.createOrEdit.setOnClickListener(HeaderCollectionClickListener(this, 0))
        binding.myList.setOnClickListener(HeaderCollectionClickListener(this, 1))
    }
}
