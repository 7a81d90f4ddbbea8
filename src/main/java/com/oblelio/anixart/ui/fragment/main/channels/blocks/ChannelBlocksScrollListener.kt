/*
 * Loads the channel block list one page at a time: whenever the endless scroll listener asks for
 * more, it advances the page number and requests blocks.
 */
package com.oblelio.anixart.ui.fragment.main.channels.blocks

import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener
import com.oblelio.anixart.ui.logic.main.channels.blocks.ChannelBlocksUiLogic

class ChannelBlocksScrollListener(
    private val fragment: ChannelBlocksFragment,
    layoutManager: RecyclerView.LayoutManager?
) : EndlessRecyclerViewScrollListener(layoutManager) {
    override fun onLoadMore() {
        val presenter = fragment.presenter
        (presenter.uiLogic as ChannelBlocksUiLogic).page++
        presenter.onBlocks(presenter.uiController.isEmpty, false)
    }
}
