/*
 * Hosts a two-page feed pager. Page 0 is the personal feed for signed-in users or a sign-in prompt
 * for guests, and page 1 is the latest feed. The tab name, title and page factory hooks all switch
 * on the same two positions and throw for any other. Back presses, dialog and bottom-sheet results
 * and scroll-to-top requests go to the page fragment currently shown, found by its pager tag; if
 * that page does not handle the event, false is returned. Every page change is saved to
 * preferences, and swiping between pages is turned off.
 */
package com.oblelio.anixart.ui.fragment.main.feed

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.ui.click.SwitchClickListener
import com.oblelio.anixart.App
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentFeedTabBinding
import com.oblelio.anixart.databinding.FragmentFeedTabsBinding
import com.oblelio.anixart.ui.ScrollableToTop
import com.oblelio.anixart.ui.bottom.BaseBottomFragment
import com.oblelio.anixart.ui.dialog.BaseDialogFragment
import com.oblelio.anixart.ui.fragment.BackPressedListener
import com.oblelio.anixart.ui.fragment.main.CommonTabsFragment
import com.oblelio.anixart.ui.fragment.main.NeedAuthFragment
import com.oblelio.anixart.ui.fragment.main.feed.latest.LatestFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.feed.my.MyFeedTabFragment
import com.oblelio.anixart.utils.setVisible
import app.collection.listener.ListenerDispatcher
import app.article.ArticleMenuClickListener
import app.task.DispatchRunnable
import app.task.DispatchRunnable2

class FeedFragment : CommonTabsFragment<FragmentFeedTabsBinding>(FragmentFeedTabsBinding::class), BaseDialogFragment.BaseDialogListener, BaseBottomFragment.BaseBottomSheetListener, ScrollableToTop, BackPressedListener {
    /**
     * Gives each position a fixed identifier that does not depend on the locale, unlike the titles
     * from getTabTitle.
     */
    override fun getInnerTabName(position: Int): String {
        when (position) {
            0 -> return "INNER_TAB_FEED"
            1 -> return "INNER_TAB_LATEST"
        }
        throw Exception("Invalid position: $position")
    }

    override fun createFragment(position: Int): Fragment {
        when (position) {
            // The guest check runs only when the pager creates the page, so a page built earlier
            // keeps its type if the guest state changes later.
            0 -> if (!App.Companion.prefs.isGuest()) return MyFeedTabFragment()
            else return NeedAuthFragment()
            1 -> return LatestFeedTabFragment()
        }
        throw Exception("Invalid position: $position")
    }

    override fun getTabTitle(position: Int): String {
        when (position) {
            0 -> return getString(R.string.feed_my_title)
            1 -> return getString(R.string.feed_latest_title)
        }
        throw Exception("Invalid position: $position")
    }

    /**
     * Must agree with the positions handled in the three switches above; any other position
     * reaches their throw.
     */
    override fun getPageCount(): Int {
        return 2
    }

    override fun onBackPressed(): Boolean {
        // ViewPager2 tags its page fragments with "f" + position
        val fragment =
            getChildFragmentManager().findFragmentByTag("f" + binding!!.viewPager.getCurrentItem())
        // findFragmentByTag returns null before the page exists, and null fails this check, so the
        // method returns false.
        if (fragment is BackPressedListener) {
            return (fragment as BackPressedListener).onBackPressed()
        }

        return false
    }

    override fun onDialogResult(
        response: Intent,
        dialogName: String?,
        tag: String
    ): Boolean {
        val fragment =
            getChildFragmentManager().findFragmentByTag("f" + binding!!.viewPager.getCurrentItem())
        if (fragment is BaseDialogFragment.BaseDialogListener) {
            return fragment.onDialogResult(response, dialogName, tag)
        }

        return false
    }

    override fun scrollToTop(): Boolean {
        val fragment =
            getChildFragmentManager().findFragmentByTag("f" + binding!!.viewPager.getCurrentItem())
        // Assumes every FeedTabFragment page uses a FragmentFeedTabBinding with a
        // LinearLayoutManager; the casts throw otherwise.
        if (fragment is FeedTabFragment<*>) {
            val manager = (fragment.binding!! as FragmentFeedTabBinding).recyclerView.getLayoutManager() as LinearLayoutManager
            val position = manager.findFirstVisibleItemPosition()
            // true only when the list already starts at item 0; in every other case this method
            // returns false, even after it scrolls.
            if (position == 0) return true
            // For example, a first visible item of 20 jumps straight to item 3 before the posted
            // task runs, while a first visible item of 2 skips the jump.
            if (position > 3) {
                (fragment.binding!! as FragmentFeedTabBinding).recyclerView.scrollToPosition(3)
            }

            (fragment.binding!! as FragmentFeedTabBinding).recyclerView.post(
                DispatchRunnable2(
                    8,
                    fragment,
                    manager
                )
            )
        }

        return false
    }

    val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        @SuppressLint("ApplySharedPref")
        override fun onPageSelected(position: Int) {
            // commit() writes synchronously on the calling thread, which the suppressed lint check
            // warns about; the key FEED_DEFAULT_TAB stores the page index.
            App.Companion.prefs.preferences.edit().putInt("FEED_DEFAULT_TAB", position).commit()
        }
    }

    override fun onDestroyView() {
        // Undoes the registration made in onViewCreated, so each recreated view leaves the same
        // callback object registered only once.
        binding!!.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only for a fresh view; on a restore the pager keeps its saved position. Posting
        // delays the task until the pager's message queue runs it.
        if (savedInstanceState == null) {
            binding!!.viewPager.post(DispatchRunnable(this, 16))
        }

        binding!!.viewPager.registerOnPageChangeCallback(pageChangeCallback)

        binding!!.searchButton.setOnClickListener(SwitchClickListener(this, 22))

        val moreMenu = PopupMenu(
            view.getContext(),
            binding!!.moreButton,
            0
        )
        moreMenu.setGravity(0)
        moreMenu.setForceShowIcon(true)
        moreMenu.setOnMenuItemClickListener(
            ListenerDispatcher(
                this,
                14
            )
        )
        moreMenu.getMenuInflater().inflate(R.menu.feed_more, moreMenu.getMenu())

        binding!!.moreButton.setOnClickListener(
            ArticleMenuClickListener(
                moreMenu,
                2
            )
        )
        // The more menu is shown only to signed-in users.
        setVisible(binding!!.moreButton, !App.Companion.prefs.isGuest())

        // Swipes are ignored, so pages change only through code.
        binding!!.viewPager.setUserInputEnabled(false)
    }

    override fun onBottomSheetResult(
        response: Intent,
        sheetName: String?,
        tag: String
    ): Boolean {
        val fragment =
            getChildFragmentManager().findFragmentByTag("f" + binding!!.viewPager.getCurrentItem())
        // Uses the same current-page lookup as onDialogResult; a missing page or an unsupported
        // one gives false.
        if (fragment is BaseBottomFragment.BaseBottomSheetListener) {
            return fragment.onBottomSheetResult(response, sheetName, tag)
        }

        return false
    }
}
