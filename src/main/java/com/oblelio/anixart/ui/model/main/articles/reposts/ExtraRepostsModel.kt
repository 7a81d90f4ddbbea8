/*
 * Epoxy header row for the article reposts list that shows the total count and the current sort
 * choice. Tapping the spinner opens a sort menu with icons, anchored at the spinner's end.
 */
package com.oblelio.anixart.ui.model.main.articles.reposts

import android.view.Gravity
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import app.ui.dispatch.MultiActionListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemExtraModelBinding
import com.oblelio.anixart.ui.controller.main.articles.reposts.ArticleRepostsUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick

abstract class ExtraRepostsModel(id: Int) : ViewBindingModel<ItemExtraModelBinding>(id) {

    @JvmField
    var extraCount: Int = 0
    @JvmField
    var extraPosition: Int = 0
    @JvmField
    var totalCount: Long = 0
    @JvmField
    var sortOption: Int = 0

    lateinit var listener: ArticleRepostsUiController.Listener

    override fun bind(binding: ItemExtraModelBinding) {
        val context = binding.root.context
        // total_count is a format string filled with totalCount.
        binding.extra.text = context.getString(R.string.total_count).format(totalCount)

        // The PopupMenu only holds the inflated menu. It is shown through MenuPopupHelper so that
        // the icons can be forced visible.
        val popupMenu = PopupMenu(context, binding.spinner)
        popupMenu.menuInflater.inflate(R.menu.article_reposts_sort, popupMenu.menu)
        // sortOption counts from 1, so a value of 2 labels the spinner with the second menu item.
        val selectedSortOption = popupMenu.menu.getItem(sortOption - 1).toString()
        binding.selectedSort.text = selectedSortOption

        binding.spinner.onClick {
            // Menu clicks go to a MultiActionListener built with code 0, this and the binding. A
            // new listener and a new helper are made on each tap.
            popupMenu.setOnMenuItemClickListener(MultiActionListener(0, this, binding))

            val menuHelper = MenuPopupHelper(
                /* context = */ context,
                /* menu = */ popupMenu.menu as MenuBuilder,
                /* anchorView = */ binding.spinner
            )
            menuHelper.setForceShowIcon(true)
            menuHelper.gravity = Gravity.END
            menuHelper.show()
        }
    }

}
