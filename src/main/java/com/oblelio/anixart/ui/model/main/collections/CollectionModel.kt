/*
 * Binds a collection card. bind copies the fields set through CollectionModel_ into the view
 * binding and wires the root click to the Listener, and unbind removes that click handler again.
 * The fields are read only in bind, so they must be set before the model is added.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCollectionBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.setVisible

/**
 * A collection card: cover, title, comment and favourite counts, private mark. In a picker the
 * card of selectedCollectionId is shown selected.
 */
abstract class CollectionModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemCollectionBinding>(layoutRes) {

    /**
     * Receives the clicked card's collectionId.
     */
    interface Listener {
        fun onCollectionClick(collectionId: Long)
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_collection

    /**
     * CollectionModel_ also uses this value as the Epoxy id.
     */
    var collectionId: Long = 0
    /**
     * null means no card is selected.
     */
    var selectedCollectionId: Long? = null
    // The poster's height in pixels; 0 keeps the layout's own.
    var cardHeight: Int = 0
    var title: String? = null
    var image: String? = null
    var commentCount: Long = 0
    var favoriteCount: Long = 0
    var isPrivate: Boolean = false
    var isFavorite: Boolean = false
    var listener: Listener? = null

    override fun bind(binding: ItemCollectionBinding) {
        // Only a positive height overrides the layout, so 0 or a negative value leaves the
        // layout's height in place.
        if (cardHeight > 0) {
            val params: ViewGroup.LayoutParams = binding.image.layoutParams
            params.height = cardHeight
            // Assigning the params back makes the view request a new layout, whereas changing the
            // height field alone would not.
            binding.image.layoutParams = params
        }
        binding.title.text = title
        loadImage(image, binding.image, R.drawable.placeholder_image)
        binding.commentCount.text = commentCount.toString()
        binding.favCount.text = favoriteCount.toString()
        binding.favIcon.setImageResource(if (isFavorite) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
        binding.privateCollection.setVisible(isPrivate)
        // The card is selected only when selectedCollectionId matches its id: selected 7 on card 7
        // gives true, and null gives false for every card.
        binding.root.isSelected = selectedCollectionId != null && selectedCollectionId == collectionId
        // The lambda reads listener and collectionId when the click happens, so a null listener
        // makes the tap do nothing.
        binding.root.onClick { listener?.onCollectionClick(collectionId) }
    }

    /**
     * Removes the root's click handler while the view is unbound.
     */
    override fun unbind(binding: ItemCollectionBinding) {
        binding.root.setOnClickListener(null)
    }
}
