/*
 * Binds one menu tile: a title and icon tinted with an accent color, a background color, an
 * animated new-item dot, and a tap callback that carries itemId.
 */
package com.oblelio.anixart.ui.model.main.discover

import android.content.res.ColorStateList
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemSuperMenuBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.setVisibleAnimated

@EpoxyModelClass
abstract class SuperMenuModel(layoutRes: Int) :
    ViewBindingModel<ItemSuperMenuBinding>(layoutRes) {
    @EpoxyAttribute
    var itemId: Long = 0

    @EpoxyAttribute
    var title: String? = null

    /**
     * accentColor, backgroundColor and icon hold resource ids, because bind resolves them through
     * resources.getColor and setImageResource.
     */
    @EpoxyAttribute
    var accentColor = 0

    @EpoxyAttribute
    var backgroundColor = 0

    @EpoxyAttribute
    var icon = 0

    @EpoxyAttribute
    var visible = false

    @EpoxyAttribute
    var listener: Listener? = null

    override fun getDefaultLayout(): Int {
        return R.layout.item_super_menu
    }

    /**
     * Sets every view on each bind. There is no diff overload, so a change to any attribute
     * reapplies all of them.
     */
    override fun bind(binding: ItemSuperMenuBinding) {
        val context = binding.root.context
        binding.title.text = title
        binding.title.setTextColor(context.resources.getColor(accentColor))
        binding.icon.setImageResource(icon)
        binding.icon.imageTintList = ColorStateList.valueOf(context.resources.getColor(accentColor))
        binding.newDot.setVisibleAnimated(visible)
        binding.layout.setBackgroundColor(context.resources.getColor(backgroundColor))
        // Sends itemId rather than the Epoxy id, so the listener gets the caller's own identifier
        // for the tile.
        binding.root.setOnClickListener { listener!!.onClick(itemId) }
    }

    interface Listener {
        fun onClick(itemId: Long)
    }
}
