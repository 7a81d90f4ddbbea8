/*
 * Hosts a ViewPager2 of child fragments linked to a TabLayout, with subclasses supplying the page
 * count, page fragments, titles and inner tab names. The selected index lives in currentTab, which
 * is restored from the saved bundle, applied when the view is created, and updated by a
 * page-change callback. Each time it changes it is saved again. The callback, view creation and a
 * return to visibility all post OnInnerTab with that page's inner tab name on the default
 * EventBus. onDestroyView detaches the adapter, callback and mediator so they do not outlive the
 * view.
 */
package com.oblelio.anixart.ui.fragment.main

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.ActionDispatcher
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.fragment.BaseFragment
import com.oblelio.anixart.utils.OnInnerTab
import kotlin.reflect.KClass
import org.greenrobot.eventbus.EventBus

abstract class CommonTabsFragment<T : ViewBinding>(
    bindingClass: KClass<T>
) : BaseFragment<T>(bindingClass) {

    /**
     * Kept so onDestroyView can detach the same mediator that was attached.
     */
    private var mediator: TabLayoutMediator? = null
    private var currentTab = 0

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            currentTab = position
            EventBus.getDefault().post(OnInnerTab(getInnerTabName(position)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        currentTab = 0
        savedInstanceState?.let {
            currentTab = it.getInt("CURRENT_TAB_INDEX_VALUE")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val viewPager = view.findViewById<ViewPager2>(R.id.viewPager)
        val tabLayout = view.findViewById<TabLayout>(R.id.tabs)

        viewPager.adapter = PagerAdapter(this)
        // Jumps without animation, and before the callback is registered, so this move posts no
        // event; the explicit post below covers it.
        viewPager.setCurrentItem(currentTab, false)
        viewPager.registerOnPageChangeCallback(pageChangeCallback)
        // The third argument is the tab configuration strategy, supplied by ActionDispatcher.
        mediator = TabLayoutMediator(tabLayout, viewPager, ActionDispatcher(this, 25)).apply {
            attach()
        }
        // ViewPager2 clamps the index to the item count, so a saved 7 with 5 pages becomes 4;
        // reading it back keeps currentTab valid.
        currentTab = viewPager.currentItem
        EventBus.getDefault().post(OnInnerTab(getInnerTabName(currentTab)))
    }

    override fun onDestroyView() {
        // Needs binding to be non-null, so it runs before super.onDestroyView.
        binding!!.root.findViewById<ViewPager2>(R.id.viewPager).apply {
            adapter = null
            unregisterOnPageChangeCallback(pageChangeCallback)
        }
        mediator?.detach()
        mediator = null
        super.onDestroyView()
    }

    /**
     * Uses the same key that onCreate reads back.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("CURRENT_TAB_INDEX_VALUE", currentTab)
        super.onSaveInstanceState(outState)
    }

    /**
     * Re-announces the active inner tab when a hide/show transaction makes this fragment visible
     * again.
     */
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            EventBus.getDefault().post(OnInnerTab(getInnerTabName(currentTab)))
        }
    }

    abstract fun getPageCount(): Int
    abstract fun createFragment(position: Int): Fragment
    abstract fun getInnerTabName(position: Int): String
    abstract fun getTabTitle(position: Int): String


    /**
     * Forwards count and page creation to the outer fragment's abstract methods; passing the
     * fragment gives the pages its child FragmentManager and lifecycle.
     */
    inner class PagerAdapter internal constructor(
        fa: CommonTabsFragment<*>
    ) : FragmentStateAdapter(fa) {

        override fun getItemCount(): Int = getPageCount()
        override fun createFragment(position: Int): Fragment {
            return this@CommonTabsFragment.createFragment(position)
        }
    }
}
