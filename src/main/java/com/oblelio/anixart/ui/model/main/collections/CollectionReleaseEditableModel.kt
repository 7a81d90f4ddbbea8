/*
 * Shows one release row in the collection editor, where bind writes the title, an episodes line
 * with an optional rating, and the poster.
 */
package com.oblelio.anixart.ui.model.main.collections

import androidx.annotation.LayoutRes
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemReleaseEditableBinding
import com.oblelio.anixart.ui.controller.main.collection.CollectionEditorUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.formatRating
import com.oblelio.anixart.utils.loadImage

/**
 * A release chosen for the collection being edited: poster, title, episodes and rating.
 */
abstract class CollectionReleaseEditableModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemReleaseEditableBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_release_editable

    var title: String? = null
    var episodesReleased: Int? = null
    var episodesTotal: Int? = null
    var grade: Double? = null
    var description: String? = null
    var imageUrl: String? = null
    var isFavorite: Boolean = false
    var profileListStatus: Int = 0
    var isRecommended: Boolean = false
    var listener: CollectionEditorUiController.Listener? = null

    override fun bind(binding: ItemReleaseEditableBinding) {
        // Copied into a local so that the null check below can smart-cast it, which a mutable
        // property cannot be.
        val grade = grade
        binding.title.text = title
        // A missing count prints as ?, so 12 released with an unknown total gives 12 / ?.
        val episodes = "${episodesReleased ?: "?"} / ${episodesTotal ?: "?"}"
        // The formatted rating is appended after a dot separator only when grade is not null.
        binding.info.text = if (grade != null) "$episodes · ${formatRating(grade)}" else episodes
        loadImage(imageUrl, binding.image)
    }
}
