/*
 * Shows the bookmarks page as a ViewPager2 of eight BookmarksTabFragment pages, one per INNER_TABS
 * key, with a TabLayout whose labels come from TITLES at the same index. Each time a page is
 * selected, or this fragment is shown again after being hidden, it posts OnInnerTab with the
 * current key so listeners know which list is on screen. The header buttons post events such as
 * OnSearch and OnOpenPreferences instead of navigating. The adapter, page callback and mediator
 * are set up in onViewCreated and torn down in onDestroyView.
 */
package com.oblelio.anixart.ui.fragment.main.bookmarks

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentBookmarkTabsBinding
import com.oblelio.anixart.ui.fragment.BaseFragment
import com.oblelio.anixart.utils.OnInnerTab
import com.oblelio.anixart.utils.OnOpenNotifications
import com.oblelio.anixart.utils.OnOpenPreferences
import com.oblelio.anixart.utils.OnSearch
import com.oblelio.anixart.utils.onClick
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.showSearchBarIcon

/**
 * The bookmarks root page: the viewer's lists, favourites, favourite collections and history as
 * inner tabs, under the search bar, whose icon and its action come from the config.
 */
class BookmarkTabsFragment : BaseFragment<FragmentBookmarkTabsBinding>(FragmentBookmarkTabsBinding::class) {

    /**
     * Kept so onDestroyView can detach it. It is null while no view exists.
     */
    private var mediator: TabLayoutMediator? = null

    /**
     * One callback instance is kept in a field so that onDestroyView can unregister the same
     * object it registered.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // The position indexes INNER_TABS directly, for example position 5 posts
        // OnInnerTab("INNER_TAB_BOOKMARKS_FAVORITES").
        override fun onPageSelected(position: Int) = postEvent(OnInnerTab(INNER_TABS[position]))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.searchBar.onClick { postEvent(OnSearch()) }
        binding.searchHint.onClick { postEvent(OnSearch()) }
        binding.settingsButton.onClick { postEvent(OnOpenPreferences()) }
        binding.notificationsButton.onClick { postEvent(OnOpenNotifications()) }

        showSearchBarIcon(binding.searchButton, 6)

        // FragmentStateAdapter(this) keeps the pages in this fragment's child fragment manager and
        // ties them to its lifecycle.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = INNER_TABS.size
            override fun createFragment(position: Int): Fragment = BookmarksTabFragment.newInstance(INNER_TABS[position])
        }
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // The adapter must be set before attach(), because TabLayoutMediator throws if the pager
        // has no adapter.
        mediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = getString(TITLES[position])
        }.also { it.attach() }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Returns early when there is no view, such as before onViewCreated or after
        // onDestroyView.
        val position = binding?.viewPager?.currentItem ?: return
        // While hidden, the pager fires no selection event, so the current key is posted again on
        // return.
        if (!hidden) postEvent(OnInnerTab(INNER_TABS[position]))
    }

    override fun onDestroyView() {
        mediator?.detach()
        mediator = null
        // binding!! needs the view to still exist, so this cleanup runs before
        // super.onDestroyView().
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        // Clearing the adapter lets the pager drop its reference to the adapter built for this
        // view.
        binding!!.viewPager.adapter = null
        super.onDestroyView()
    }

    companion object {
        // The inner tabs in BookmarksTabUiController's order.
        val INNER_TABS = listOf(
            "INNER_TAB_BOOKMARKS_WATCHING", "INNER_TAB_BOOKMARKS_PLANS", "INNER_TAB_BOOKMARKS_COMPLETED",
            "INNER_TAB_BOOKMARKS_HOLD_ON", "INNER_TAB_BOOKMARKS_DROPPED", "INNER_TAB_BOOKMARKS_FAVORITES",
            "INNER_TAB_BOOKMARKS_COLLECTIONS", "INNER_TAB_BOOKMARKS_HISTORY"
        )
        /**
         * Must stay the same length and order as INNER_TABS. The mediator looks titles up by the
         * pager position, so a mismatch gives a wrong label or an out-of-range index.
         */
        private val TITLES = listOf(
            R.string.tab_title_watching, R.string.tab_title_plans, R.string.tab_title_completed,
            R.string.tab_title_hold_on, R.string.tab_title_dropped, R.string.tab_title_favourites,
            R.string.tab_title_collections, R.string.tab_title_history
        )
    }
}
