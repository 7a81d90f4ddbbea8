/*
 * Shows a global search link at the bottom of a bookmarks list, but only on the bookmarks tab and
 * its six status inner tabs. Visibility is decided again on each bind from the two tab strings,
 * and taps go to the search controller's listener.
 */
package com.oblelio.anixart.ui.model.main.bookmarks

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemBookmarksFooterBinding
import com.oblelio.anixart.ui.controller.main.search.SearchUiController
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.setVisible

@EpoxyModelClass
abstract class FooterBookmarksModel(layoutRes: Int) : ViewBindingModel<ItemBookmarksFooterBinding>(layoutRes) {
    @EpoxyAttribute @JvmField var listener: SearchUiController.Listener? = null
    @EpoxyAttribute @JvmField var tab: String? = null
    @EpoxyAttribute @JvmField var innerTab: String? = null

    public override fun getDefaultLayout(): Int = R.layout.item_bookmarks_footer

    override fun bind(binding: ItemBookmarksFooterBinding): Unit = with(binding) {
        // A null tab or innerTab fails every comparison, so the footer is hidden; for example,
        // TAB_BOOKMARKS with a null inner tab stays hidden.
        root.setVisible(tab == "TAB_BOOKMARKS" && (
                innerTab == "INNER_TAB_BOOKMARKS_FAVORITES" ||
                innerTab == "INNER_TAB_BOOKMARKS_WATCHING" ||
                innerTab == "INNER_TAB_BOOKMARKS_PLANS" ||
                innerTab == "INNER_TAB_BOOKMARKS_COMPLETED" ||
                innerTab == "INNER_TAB_BOOKMARKS_HOLD_ON" ||
                innerTab == "INNER_TAB_BOOKMARKS_DROPPED"), false)

        globalSearch.setOnClickListener {
            // With no listener set, the tap is ignored.
            listener?.onGlobalSearchClick()
        }
    }
}
