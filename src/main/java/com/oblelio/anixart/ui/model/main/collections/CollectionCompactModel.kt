/*
 * Epoxy model for a compact collection row that shows a title, cover image, item and release
 * counts, a badge and a favorite marker. The full bind writes every view and installs the click
 * action. The bind that receives the previous model compares the six displayed fields, collects an
 * index for each changed one and passes that list to the payload bind, which rewrites only the
 * matching views. Unbind removes the root click listener.
 */
package com.oblelio.anixart.ui.model.main.collections

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemCollectionCompactBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.formatCount
import com.oblelio.anixart.utils.formatInt
import com.oblelio.anixart.utils.loadImage
import com.oblelio.anixart.utils.resolveAttrColor
import com.oblelio.anixart.utils.setClickAction
import com.oblelio.anixart.utils.setVisible

@EpoxyModelClass
abstract class CollectionCompactModel(layoutRes: Int) : ViewBindingModel<ItemCollectionCompactBinding>(layoutRes) {

    /**
     * Receives the model id when the row is clicked, and the click action set in the full bind is
     * its only caller here.
     */
    interface Listener {
        fun onItemClick(id: Long)
    }

    /**
     * Must be assigned before the row is clicked, because the click lambda reads it at that
     * moment; an unset value throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var listener: Listener
    @EpoxyAttribute
    @JvmField
    var title: String? = null
    @EpoxyAttribute
    @JvmField
    var subtitle: String? = null
    @EpoxyAttribute
    @JvmField
    var imageUrl: String? = null
    @EpoxyAttribute
    @JvmField
    var itemCount: Long = 0
    @EpoxyAttribute
    @JvmField
    var releaseCount: Int = 0
    @EpoxyAttribute
    @JvmField
    var showBadge: Boolean = false
    @EpoxyAttribute
    @JvmField
    var favorite: Boolean = false

    override fun getDefaultLayout() = R.layout.item_collection_compact

    override fun bind(binding: ItemCollectionCompactBinding) {
        // Полная привязка при первом создании / re-bind
        binding.title.text = title
        loadImage(imageUrl, binding.image)
        binding.itemCountText.text = formatCount(itemCount)
        binding.releaseCountText.text = formatInt(releaseCount)

        // Favorite rows tint both the release count and the filled heart yellow. Other rows use
        // the outlined heart and the secondary text color resolved from the theme attribute, so
        // that look follows the active theme.
        if (favorite) {
            binding.releaseCountText.setTextColor(binding.root.resources.getColor(R.color.yellow))
            binding.favoriteIcon.setImageDrawable(binding.favoriteIcon.resources.getDrawable(R.drawable.ic_favorite))
            binding.favoriteIcon.imageTintList =
                android.content.res.ColorStateList.valueOf(binding.favoriteIcon.resources.getColor(R.color.yellow))
        } else {
            val secondary2 = binding.root.resolveAttrColor(R.attr.secondaryTextColor)
            binding.releaseCountText.setTextColor(secondary2)
            binding.favoriteIcon.setImageDrawable(binding.favoriteIcon.resources.getDrawable(R.drawable.ic_favorite_border))
            binding.favoriteIcon.imageTintList =
                android.content.res.ColorStateList.valueOf(secondary2)
        }

        binding.badge.setVisible(showBadge, false)

        // The lambda reads listener and id() when the click happens, taking them from the model
        // instance that ran this full bind.
        binding.root.setClickAction { listener.onItemClick(id()) }
    }

    /**
     * Payload codes are the Int indices produced by the diff bind: 0 title, 1 image, 2 item count,
     * 3 release count, 4 badge, 5 favorite styling. The click action is left untouched here.
     */
    override fun bind(binding: ItemCollectionCompactBinding, payloads: List<Any>) {
        // Частичное обновление — только изменившиеся поля
        if (payloads.contains(0)) {
            binding.title.text = title
        }
        if (payloads.contains(1)) {
            loadImage(imageUrl, binding.image)
        }
        if (payloads.contains(2)) {
            binding.itemCountText.text = formatCount(itemCount)
        }
        if (payloads.contains(3)) {
            binding.releaseCountText.text = formatInt(releaseCount)
        }
        if (payloads.contains(4)) {
            binding.badge.setVisible(showBadge, false)
        }
        if (payloads.contains(5)) {
            if (favorite) {
                binding.releaseCountText.setTextColor(binding.root.resources.getColor(R.color.yellow))
                binding.favoriteIcon.setImageDrawable(binding.favoriteIcon.resources.getDrawable(R.drawable.ic_favorite))
                binding.favoriteIcon.imageTintList =
                    android.content.res.ColorStateList.valueOf(binding.favoriteIcon.resources.getColor(R.color.yellow))
            } else {
                val secondary2_ = binding.root.resolveAttrColor(R.attr.secondaryTextColor)
                binding.releaseCountText.setTextColor(secondary2_)
                binding.favoriteIcon.setImageDrawable(binding.favoriteIcon.resources.getDrawable(R.drawable.ic_favorite_border))
                binding.favoriteIcon.imageTintList =
                    android.content.res.ColorStateList.valueOf(secondary2_)
            }
        }
    }

    /**
     * Only the click listener is cleared; text, image and colors stay until the next bind
     * overwrites them.
     */
    override fun unbind(binding: ItemCollectionCompactBinding) {
        binding.root.setOnClickListener(null)
    }

    /**
     * Example: if only favorite flipped from false to true, changes is [5], so only the release
     * count color and the heart icon are redone. The listener field is not compared.
     */
    override fun bind(binding: ItemCollectionCompactBinding, prev: EpoxyModel<*>) {
        val changes = mutableListOf<Any>()
        // When prev is some other model type nothing is rebound, and an empty change list also
        // skips the payload bind.
        if (prev is CollectionCompactModel) {
            if (title != prev.title) changes.add(0)
            if (imageUrl != prev.imageUrl) changes.add(1)
            if (itemCount != prev.itemCount) changes.add(2)
            if (releaseCount != prev.releaseCount) changes.add(3)
            if (showBadge != prev.showBadge) changes.add(4)
            if (favorite != prev.favorite) changes.add(5)
            if (changes.isNotEmpty()) bind(binding, changes)
        }
    }
}
