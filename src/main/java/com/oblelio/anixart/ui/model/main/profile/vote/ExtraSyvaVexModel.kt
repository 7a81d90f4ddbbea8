/*
 * Renders a vote header with a total count and a sort selector. bind formats totalCount into the
 * count text, inflates the vote_sort menu into a popup anchored on the spinner, and labels the
 * selector with the entry at sortIndex. Tapping the spinner shows that menu with icons at end
 * gravity. Picking an item relabels the selector and passes the item on to the listener's menu
 * click listener.
 */
package com.oblelio.anixart.ui.model.main.profile.vote

import android.view.Gravity

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu

import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemExtraVoteBinding
import com.oblelio.anixart.ui.controller.main.profile.vote.ProfileSyvaVexUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.onClick

abstract class ExtraSyvaVexModel(layoutRes: Int) : ViewBindingModel<ItemExtraVoteBinding>(layoutRes) {

    @JvmField
    var totalCount: Long = 0

    @JvmField
    var sortIndex: Int = 0

    lateinit var listener: ProfileSyvaVexUiController.Listener

    final override fun getDefaultLayout(): Int = R.layout.item_extra_vote

    final override fun bind(binding: ItemExtraVoteBinding) {
        val ctx = binding.rootView.context

        binding.iconSelectedSort.hide()

        binding.count.text =
            ctx.getString(R.string.total_count).format(totalCount)

        val spinnerLayout = binding.spinner

        val popup = PopupMenu(ctx, spinnerLayout, Gravity.NO_GRAVITY)
        popup.menuInflater.inflate(R.menu.vote_sort, popup.menu)

        val sortItems = popup.menu
        binding.selectedSort.text =
            sortItems.getItem(sortIndex - 1).toString()

        binding.spinner.onClick {
            popup.setOnMenuItemClickListener { item ->
                binding.selectedSort.text = item.title
                listener.menuItemClickListener.onMenuItemClick(item)
                // Returning false reports that this listener did not consume the click.
                false
            }

            // MenuPopupHelper is used so the popup can be forced to show item icons
            val menuHelper = MenuPopupHelper(
                ctx, popup.menu as MenuBuilder, binding.spinner
            )
            menuHelper.setForceShowIcon(true)
            menuHelper.gravity = Gravity.END
            menuHelper.show()
        }
    }

    interface Listener
}
