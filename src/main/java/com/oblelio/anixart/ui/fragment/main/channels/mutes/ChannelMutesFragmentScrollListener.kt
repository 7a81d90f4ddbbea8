/*
 * Advances the presenter's page and requests more whenever the endless-scroll base class calls
 * onLoadMore.
 */
package com.oblelio.anixart.ui.fragment.main.channels.mutes

import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener

class ChannelMutesFragmentScrollListener(
    private val fragment: ChannelMutesFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessRecyclerViewScrollListener(layoutManager) {

    override fun onLoadMore() {
        // The page is incremented before loadMutes, so the request uses the new page.
        fragment.presenter.let { presenter ->
            presenter.uiLogic.page++
            presenter.loadMutes(presenter.uiController.isEmpty, false)
        }
    }
}
