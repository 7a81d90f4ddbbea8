/*
 * Shows the feed date filter: a spinner that opens a popup built from the feed_dates menu, and a
 * show-all button hidden on the latest view. Picking an item puts its title on the label and
 * passes the item id to the listener.
 */
package com.oblelio.anixart.ui.model.main.feed

import androidx.appcompat.widget.PopupMenu
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemFeedFilterDateBinding
import com.oblelio.anixart.ui.controller.main.feed.FeedTabUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.setVisible

abstract class FeedFilterDateModel(layoutRes: Int) : ViewBindingModel<ItemFeedFilterDateBinding>(layoutRes) {
    var selectedIndex = 0

    var isLatest = false

    lateinit var listener: FeedTabUiController.Listener

    override fun bind(binding: ItemFeedFilterDateBinding) = with(binding) {
        // Date filter popup anchored to the spinner
        val context = root.context
        // Each bind builds a new popup whose handlers use this model's listener.
        val popupMenu = PopupMenu(context, spinner, 0)
        popupMenu.gravity = 0
        popupMenu.setForceShowIcon(true)
        popupMenu.setOnMenuItemClickListener {
            selectedDate.text = it.title
            listener.onDateFilterSelected(it.itemId)
            true
        }
        popupMenu.menuInflater.inflate(R.menu.feed_dates, popupMenu.menu)
        spinner.setOnClickListener { popupMenu.show() }
        showAll.apply {
            setOnClickListener { listener.onShowAllClick() }
            setVisible(!isLatest)
        }
        // selectedIndex is one-based, so 1 shows the first menu item and the value must lie
        // between 1 and the item count.
        selectedDate.text = popupMenu.menu.getItem(selectedIndex - 1).toString()
    }

    override fun unbind(binding: ItemFeedFilterDateBinding) {
        binding.spinner.setOnClickListener(null)
        binding.showAll.setOnClickListener(null)
    }

    interface Listener {
        fun onDateFilterSelected(itemId: Int)
        fun onShowAllClick()
    }
}
