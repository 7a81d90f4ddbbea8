package com.oblelio.anixart.ui.model.main.collections

import androidx.annotation.LayoutRes
import app.ui.dialog.DispatchingClickListener
import app.ui.listeners.CollectionMenuClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCollectionHeaderBinding
import com.oblelio.anixart.ui.controller.main.collection.CollectionUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.show

/**
 * Head of one collection's page: its description and last update; "more" shows the full date.
 * Its first button edits the viewer's own collection or adds another's to favourites (or takes it
 * out), the menu button opens report / share / shortcut, and the last deletes the viewer's own.
 */
abstract class CollectionHeaderModel(
    @LayoutRes layoutRes: Int,
) : ViewBindingModel<ItemCollectionHeaderBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_collection_header

    var listener: CollectionUiController.Listener? = null
    var description: String? = null
    var lastUpdateDate: String? = null
    var isMine: Boolean = false
    var isFavorite: Boolean = false

    override fun bind(binding: ItemCollectionHeaderBinding) {
        binding.description.text = description
        binding.lastUpdateDate.text = lastUpdateDate
        binding.lastUpdateDate.hide()
        binding.dateMore.show()
        binding.dateMore.setOnClickListener(DispatchingClickListener(binding, 21))
        binding.firstButton.setText(if (isMine) R.string.edit else if (isFavorite) R.string.collection_favorite_remove else R.string.collection_favorite_add)
        binding.firstButton.setOnClickListener(CollectionMenuClickListener(this, 0))
        binding.menuButton.setOnClickListener(CollectionMenuClickListener(this, 1))
        binding.lastButton.setVisible(isMine)
        binding.lastButton.setOnClickListener(CollectionMenuClickListener(this, 2))
    }
}
