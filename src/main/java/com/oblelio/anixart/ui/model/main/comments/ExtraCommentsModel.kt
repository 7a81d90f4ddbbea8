/*
 * Epoxy header model for a comments list that shows a formatted total count and a sort selector
 * backed by the comments_sort menu. The selector label is read from the menu using a one-based
 * sortIndex. Each tap opens a popup anchored to the spinner, and item clicks go to
 * MultiActionListener with this model and binding.
 */
package com.oblelio.anixart.ui.model.main.comments

import android.view.Gravity
import androidx.annotation.LayoutRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemExtraModelBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick
import app.ui.dispatch.MultiActionListener

abstract class ExtraCommentsModel(
    @LayoutRes layoutRes: Int,
) : ViewBindingModel<ItemExtraModelBinding>(layoutRes) {

    interface Listener {
        fun onSortSelected(index: Int)
    }

    @LayoutRes
    override fun getDefaultLayout(): Int = R.layout.item_extra_model

    var pluralOne: Int = 0
    var pluralMany: Int = 0
    lateinit var listener: Listener
    var count: Long = 0
    var sortIndex: Int = 0


    override fun bind(binding: ItemExtraModelBinding) {
        val ctx = binding.rootView.context
        // The resource's placeholder is filled with count through String.format.
        val countString = ctx.getString(R.string.total_count)
        binding.extra.text = countString.format(count)

        val spinner = binding.spinner
        val popup = PopupMenu(ctx, spinner, 0)
        popup.menuInflater.inflate(R.menu.comments_sort, popup.menu)
        // sortIndex is one-based here: 1 selects menu item 0, and 0 would make getItem throw.
        binding.selectedSort.text = popup.menu.getItem(sortIndex - 1).toString()

        spinner.onClick {
            // The item listener is attached at tap time, so it always holds the binding from the
            // current bind.
            popup.setOnMenuItemClickListener(MultiActionListener(8, this, binding))
            // MenuPopupHelper wraps the popup's menu so that icons can be forced visible and the
            // popup aligned to the end edge of the spinner.
            val helper = MenuPopupHelper(ctx, popup.menu as MenuBuilder, binding.spinner)
            helper.setForceShowIcon(true)
            helper.setGravity(Gravity.END)
            helper.show()
        }
    }
}
