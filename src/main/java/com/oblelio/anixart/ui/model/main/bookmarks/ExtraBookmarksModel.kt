/*
 * Builds the header row above a bookmarks list, with a total count, a sort selector backed by a
 * cascading popup menu, and a search button. Each bind creates a fresh popup from the
 * bookmarks_sort menu resource and shows the current sort mode. A menu choice either starts a
 * search or reports the item's order as the new sort mode, and then updates the label and icon
 * right away.
 */
package com.oblelio.anixart.ui.model.main.bookmarks

import androidx.appcompat.view.SupportMenuInflater
import androidx.core.content.ContextCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.ItemExtraBookmarksBinding
import com.oblelio.anixart.ui.model.ViewBindingModel
import com.oblelio.anixart.utils.onClick
import me.saket.cascade.CascadePopupMenu

@EpoxyModelClass
abstract class ExtraBookmarksModel(layoutRes: Int) : ViewBindingModel<ItemExtraBookmarksBinding>(layoutRes) {
    @EpoxyAttribute @JvmField var totalCount: Long = 0
    @EpoxyAttribute @JvmField var sortMode: Int = 0
    @EpoxyAttribute lateinit var tabTag: String

    /**
     * DoNotHash keeps a new listener instance from counting as a model change when Epoxy compares
     * models.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var listener: Listener

    interface Listener {
        fun onSearchClick()
        fun onSortSelected(sortMode: Int)
        fun onMenuDismissed()
    }

    public override fun getDefaultLayout(): Int = R.layout.item_extra_bookmarks

    override fun bind(binding: ItemExtraBookmarksBinding): Unit = with(binding) {
        val context = root.context
        count.text = String.format(
            context.resources.getString(R.string.total_count),
            totalCount
        )
        spinner.let { spinner ->
            val popupMenu = CascadePopupMenu(
                context,
                spinner,
                styler = CascadePopupMenu.Styler({
                    ContextCompat.getDrawable(context, R.drawable.custom_m3_popupmenu_background_overlay)
                })
            )

            val rootMenu = popupMenu.menu
            val inflater = SupportMenuInflater(context)
            inflater.inflate(R.menu.bookmarks_sort, rootMenu)

            // The filter entry is made visible only for these three tab tags; for any other tag it
            // keeps whatever visibility the menu resource gives it.
            when (tabTag) {
                "INNER_TAB_BOOKMARKS_FAVORITES", "INNER_TAB_BOOKMARKS_PLANS", "INNER_TAB_PROFILE_LIST_PLANS" -> {
                    rootMenu.findItem(R.id.bm_filter).setVisible(true)
                }
            }

            applySortOption(sortMode)

            spinner.onClick {
                popupMenu.setOnMenuItemClickListener { item ->
                    if (item.itemId == R.id.bm_filter) {
                        listener.onSearchClick()
                    } else {
                        // The menu item's order value serves as the sort code, so the orders in
                        // bookmarks_sort have to match the cases in applySortOption.
                        listener.onSortSelected(item.order)
                        item.isChecked = true

                        applySortOption(item.order)
                    }
                    true
                }

                popupMenu.show()
            }
        }

        random.onClick {
            listener.onSearchClick()
        }
    }

    /**
     * Maps a sort code to a label and a direction icon: the odd codes 1, 3 and 5 are descending
     * and the even codes 2, 4 and 6 ascending. For example, 4 gives the release label with the
     * ascending icon. Any other code, including the default 0, falls back to the profile list
     * label with the descending icon.
     */
    fun ItemExtraBookmarksBinding.applySortOption(sortOption: Int) {
        val (sortTextRes, iconRes) = when (sortOption) {
            1 -> Pair(R.string.sort_profile_list, R.drawable.sort_desc)
            2 -> Pair(R.string.sort_profile_list, R.drawable.sort_asc)
            3 -> Pair(R.string.sort_release, R.drawable.sort_desc)
            4 -> Pair(R.string.sort_release, R.drawable.sort_asc)
            5 -> Pair(R.string.sort_title, R.drawable.sort_desc)
            6 -> Pair(R.string.sort_title, R.drawable.sort_asc)
            else -> Pair(R.string.sort_profile_list, R.drawable.sort_desc)
        }

        selectedSort.text = root.resources.getString(sortTextRes)
        iconSelectedSort.setImageDrawable(root.resources.getDrawable(iconRes))
    }
}
