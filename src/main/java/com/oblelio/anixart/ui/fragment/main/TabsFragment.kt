/*
 * Top-level tab screen: a ViewPager2 with six pages from createFragment, linked to a TabLayout,
 * plus settings, search and notifications buttons that post events. currentTab starts at
 * getDefaultTab() and is replaced by any saved value. It is applied when the view is created,
 * updated on page changes and saved again in onSaveInstanceState. Page changes, view creation and
 * a return to visibility post OnInnerTab("INNER_TAB_NONE"). A voice search result with request
 * code 100 is turned into an OnSearch event.
 */
package com.oblelio.anixart.ui.fragment.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.dispatch.ActionDispatcher
import com.google.android.material.tabs.TabLayoutMediator
import com.oblelio.anixart.databinding.FragmentTabsBinding
import com.oblelio.anixart.ui.fragment.BaseFragment
import com.oblelio.anixart.utils.OnInnerTab
import com.oblelio.anixart.utils.OnOpenNotifications
import com.oblelio.anixart.utils.OnOpenPreferences
import com.oblelio.anixart.utils.OnSearch
import com.oblelio.anixart.utils.postEvent
import com.oblelio.anixart.utils.onClick
import org.greenrobot.eventbus.EventBus

abstract class TabsFragment : BaseFragment<FragmentTabsBinding>(FragmentTabsBinding::class) {

    private var mediator: TabLayoutMediator? = null
    private var currentTab: Int = 0

    abstract fun createFragment(position: Int): Fragment
    abstract fun getTabTitle(position: Int): String

    abstract fun getDefaultTab(): Int

    /**
     * Lazy, so the single instance registered in onViewCreated is the same one onDestroyView
     * unregisters.
     */
    private val pageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentTab = position
                EventBus.getDefault().post(OnInnerTab("INNER_TAB_NONE"))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The default applies first, and a restored bundle value overrides it.
        currentTab = getDefaultTab()
        savedInstanceState?.let { currentTab = it.getInt("CURRENT_TAB_INDEX_VALUE") }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.apply {
            viewPager.adapter = PagerAdapter(this@TabsFragment)
            // No animation, and the callback is not yet registered, so the explicit post below
            // stands in for this move.
            viewPager.setCurrentItem(currentTab, false)
            viewPager.registerOnPageChangeCallback(pageChangeCallback)
            mediator = TabLayoutMediator(tabLayout, viewPager, ActionDispatcher(this@TabsFragment, 26)).also { it.attach() }
            // Reads back the clamped index; for example, a default of 8 with 6 pages becomes 5.
            currentTab = viewPager.currentItem
            EventBus.getDefault().post(OnInnerTab("INNER_TAB_NONE"))
        }
    }

    /**
     * Final, so every subclass gets the button wiring; the pager itself is set up later in
     * onViewCreated.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding!!.apply {
            settingsButton.onClick { postEvent(OnOpenPreferences()) }
            searchBar.onClick {
                EventBus.getDefault().post(OnSearch())
            }
            notificationsButton.onClick { postEvent(OnOpenNotifications()) }
        }
        return binding!!.root
    }

    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            // Result of voice search
            100 -> if (resultCode == Activity.RESULT_OK && data != null) {
                // Takes only the first recognizer result, which the recognizer lists as its best
                // match.
                val result: ArrayList<String> = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)!!
                EventBus.getDefault().post(OnSearch(result[0]))
            }
        }
    }

    /**
     * Tears down the mediator, callback and adapter while binding is still set, and calls the base
     * class last.
     */
    override fun onDestroyView() {
        mediator?.detach()
        mediator = null
        binding!!.apply {
            viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
            viewPager.adapter = null
        }
        super.onDestroyView()
    }

    /**
     * Uses the same key that onCreate reads.
     */
    final override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("CURRENT_TAB_INDEX_VALUE", currentTab)
        super.onSaveInstanceState(outState)
    }

    /**
     * Posts again when this fragment is shown after being hidden.
     */
    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            EventBus.getDefault().post(OnInnerTab("INNER_TAB_NONE"))
        }
    }

    inner class PagerAdapter internal constructor(
        fa: TabsFragment
    ) : FragmentStateAdapter(fa) {

        /**
         * Fixed at six, so a subclass's createFragment must handle positions 0 to 5.
         */
        override fun getItemCount(): Int = 6
        override fun createFragment(position: Int): Fragment {
            return this@TabsFragment.createFragment(position)
        }
    }
}
