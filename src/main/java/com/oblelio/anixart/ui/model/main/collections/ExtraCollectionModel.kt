/*
 * Builds the collections sort bar. Each bind inflates the sort menu into a fresh popup and shows
 * the title of the item at position selectedSort - 1. On a tap, it attaches the item handler and
 * opens the menu through a helper that forces icons on and aligns the menu to the end.
 */
package com.oblelio.anixart.ui.model.main.collections

import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import app.ui.dispatch.MultiActionListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemExtraCollectionsBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

/**
 * Sort bar of the collections list; the chosen sort (1 leaders ... 6 random) goes to the listener.
 */
abstract class ExtraCollectionModel(
    @LayoutRes layoutRes: Int,
) : ViewBindingModel<ItemExtraCollectionsBinding>(layoutRes) {

    interface Listener {
        fun onSortChanged(sort: Int)
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_extra_collections

    /**
     * Must be set before it is read, because reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: Listener
    var selectedSort: Int = 1

    override fun bind(binding: ItemExtraCollectionsBinding) {
        val ctx = binding.root.context
        val spinner = binding.spinner
        val popup = PopupMenu(ctx, spinner, 0)
        popup.menuInflater.inflate(R.menu.collections_sort, popup.menu)
        // selectedSort is 1-based, so 3 shows the title of the item at index 2. A value outside 1
        // to the menu size leaves the label as it was.
        if (selectedSort in 1..popup.menu.size()) {
            binding.selectedSort.text = popup.menu.getItem(selectedSort - 1).title
        }

        spinner.onClick {
            // The item handler is attached at tap time, before the popup is shown.
            popup.setOnMenuItemClickListener(MultiActionListener(4, this, binding))
            // The menu is shown through MenuPopupHelper so that icons can be forced on, and the
            // cast relies on the popup's menu being a MenuBuilder.
            val helper = MenuPopupHelper(ctx, popup.menu as MenuBuilder, binding.spinner)
            helper.setForceShowIcon(true)
            helper.setGravity(Gravity.END)
            helper.show()
        }
    }
}
