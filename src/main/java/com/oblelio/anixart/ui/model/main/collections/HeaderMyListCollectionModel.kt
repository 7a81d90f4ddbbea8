/*
 * Binds the head row of the viewer's own collections, wiring its create-or-edit button to a
 * DispatchingClickListener that holds this model and the code 22.
 */
package com.oblelio.anixart.ui.model.main.collections

import androidx.annotation.LayoutRes
import app.ui.dialog.DispatchingClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemHeaderMylistCollectionBinding
import com.oblelio.anixart.ui.model.ViewBindingModel

/**
 * Head of the viewer's own collections: create a collection.
 */
abstract class HeaderMyListCollectionModel(
    @LayoutRes layoutRes: Int,
) : ViewBindingModel<ItemHeaderMylistCollectionBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_header_mylist_collection

    /**
     * Typed as CollectionModel.Listener; bind hands the whole model to the click listener instead
     * of reading this field.
     */
    lateinit var listener: CollectionModel.Listener

    override fun bind(binding: ItemHeaderMylistCollectionBinding) {
        binding.createOrEdit.setOnClickListener(DispatchingClickListener(this, 22))
    }
}
