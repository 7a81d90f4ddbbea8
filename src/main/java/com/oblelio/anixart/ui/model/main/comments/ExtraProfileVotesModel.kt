/*
 * Epoxy header model for a list of profile votes that shows a pluralised count and a sort selector
 * backed by the comment_votes_sort menu. The count text is chosen by Plurals from the pluralOne
 * and pluralMany resources. Each tap opens a popup anchored to the spinner, and item clicks go to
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
import com.oblelio.anixart.utils.Plurals
import com.oblelio.anixart.utils.onClick
import app.ui.dispatch.MultiActionListener

abstract class ExtraProfileVotesModel(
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
        // count is narrowed with toInt(), so a value above Int.MAX_VALUE wraps before the plural
        // form is chosen.
        val countString = Plurals.format(ctx, count.toInt(), pluralOne, pluralMany)
        binding.extra.text = countString

        val spinner = binding.spinner
        val popup = PopupMenu(ctx, spinner, 0)
        popup.menuInflater.inflate(R.menu.comment_votes_sort, popup.menu)
        // Unlike ExtraCommentsModel, sortIndex is zero-based here: 0 selects the first menu item.
        binding.selectedSort.text = popup.menu.getItem(sortIndex).toString()

        spinner.onClick {
            popup.setOnMenuItemClickListener(MultiActionListener(9, this, binding))
            val helper = MenuPopupHelper(ctx, popup.menu as MenuBuilder, binding.spinner)
            helper.setForceShowIcon(true)
            helper.setGravity(Gravity.END)
            helper.show()
        }
    }
}
