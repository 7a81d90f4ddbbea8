/*
 * Pages the feed: when the scroll listener asks for more, it advances the tab's page counter and
 * has the fragment's presenter load the next articles.
 */
package com.oblelio.anixart.ui.fragment.main.feed

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.logic.main.feed.FeedTabUiLogic

class FeedScrollListener(
    savedInstanceState: Bundle?,
    private val feedFragment: FeedTabFragment<*>,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessRecyclerViewScrollListener(layoutManager, savedInstanceState) {
    override fun onLoadMore() {
        val presenter = feedFragment.presenter
        val logic = presenter.uiLogic as FeedTabUiLogic
        // Skips while a load runs, so one scroll cannot advance the page twice.
        if (logic.isLoading) return

        logic.page++
        presenter.loadMoreArticles()
    }
}
