/*
 * Binds one compact related-release row. It hides views this row does not use, fills the title,
 * year and rating, and loads the cover. It also wires a tap that sends the release id to the
 * listener, and a long-press handler. The listener must be set before the first tap.
 */
package com.oblelio.anixart.ui.model.main.release

import androidx.annotation.LayoutRes
import app.listeners.LongClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemRelatedCompactBinding
import com.oblelio.anixart.ui.controller.main.release.RelatedUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.formatRating
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.show

/**
 * One release of a franchise: tap opens it, a long press its sheet.
 */
abstract class RelatedModel(@LayoutRes layoutRes: Int) : ViewBindingModel<ItemRelatedCompactBinding>(layoutRes) {

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_related_compact

    var id: Long = 0L
    var title: String? = null
    var year: String? = null
    var rating: Double? = null
    var imageUrl: String? = null
    lateinit var listener: RelatedUiController.Listener

    override fun bind(binding: ItemRelatedCompactBinding) {
        // Local copies let the null checks below smart-cast, because Kotlin will not smart-cast a
        // mutable property.
        val year = year
        val rating = rating
        binding.selectedMarker.hide()
        binding.selectedBadge.hide()
        binding.subtitle.hide()
        binding.title.text = title
        // A null or empty year hides both year views. The else branch shows them again because a
        // reused view may still be hidden from an earlier row.
        if (year.isNullOrEmpty()) {
            binding.year.hide()
            binding.yearLabel.hide()
        } else {
            binding.year.show()
            binding.yearLabel.show()
            binding.year.text = "$year год"
        }
        // A null rating clears the text, so a reused view does not keep another row's rating.
        binding.rating.text = if (rating != null) formatRating(rating) else ""
        loadImage(imageUrl, binding.image)
        binding.root.onClick { listener.onReleaseClick(id) }
        binding.root.setOnLongClickListener(LongClickListener(this, 14))
    }
}
