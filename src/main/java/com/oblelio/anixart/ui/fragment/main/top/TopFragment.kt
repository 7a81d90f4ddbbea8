/*
 * A tab host for the top lists that has a single page. The base class asks for the page count,
 * each page's fragment and the tab names, and here every position yields a TopTabFragment titled
 * with the top title.
 */
package com.oblelio.anixart.ui.fragment.main.top

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.ui.dialog.DispatchingClickListener
import com.oblelio.anixart.R
import com.oblelio.anixart.databinding.FragmentTopTabsBinding

/**
 * The top lists: one page of releases ranked by the filter's sort.
 */
class TopFragment : Hilt_TopFragment<FragmentTopTabsBinding>(FragmentTopTabsBinding::class) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding!!
        binding.tvTitle.setText(R.string.top_title)
        // The back click is routed through the shared listener with code 1.
        binding.backButton.setOnClickListener(DispatchingClickListener(this, 1))
    }

    override fun getPageCount(): Int = 1

    override fun createFragment(position: Int): Fragment = TopTabFragment()

    override fun getInnerTabName(position: Int): String = "INNER_TAB_NONE"

    override fun getTabTitle(position: Int): String = getString(R.string.top_title)
}
