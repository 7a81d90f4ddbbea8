/*
 * Epoxy view-binding model for the item_search_empty layout. Its button is shown only for the
 * listed bookmark inner tabs of TAB_BOOKMARKS, and a click on it calls the listener's
 * onFilterClicked.
 */
package com.oblelio.anixart.ui.model.main.search

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemSearchEmptyBinding
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.setVisible

@EpoxyModelClass
abstract class EmptyModel(layoutRes: Int) : ViewBindingModel<ItemSearchEmptyBinding>(layoutRes) {

    @EpoxyAttribute
    lateinit var listener: SearchUiController.Listener

    @EpoxyAttribute
    @JvmField
    var tab: String? = null

    @EpoxyAttribute
    @JvmField
    var innerTab: String? = null

    override fun getDefaultLayout(): Int = R.layout.item_search_empty

    override fun bind(binding: ItemSearchEmptyBinding) {
        // A tab other than TAB_BOOKMARKS, or a null or unlisted innerTab, hides the button.
        with(binding.button) {
            // Shown only on the bookmark lists
            setVisible(
                tab == "TAB_BOOKMARKS" && listOf(
                    "INNER_TAB_BOOKMARKS_FAVORITES",
                    "INNER_TAB_BOOKMARKS_WATCHING",
                    "INNER_TAB_BOOKMARKS_PLANS",
                    "INNER_TAB_BOOKMARKS_COMPLETED",
                    "INNER_TAB_BOOKMARKS_HOLD_ON",
                    "INNER_TAB_BOOKMARKS_DROPPED"
                ).contains(innerTab),
                false
            )

            // The handler is attached whether or not the button is visible.
            setOnClickListener {
                listener.onFilterClicked()
            }
        }
    }
}
