/*
 * Loads the next page each time the endless scroll listener reports the list end, raising the
 * presenter's page before calling loadItems.
 */
package com.oblelio.anixart.ui.fragment.main.preference

import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.ui.EndlessRecyclerViewScrollListener

@Suppress("DEPRECATION")
class ChangeLoginScrollListener(
    private val fragment: ChangeLoginPreferenceFragment,
    layoutManager: RecyclerView.LayoutManager?,
) : EndlessRecyclerViewScrollListener(layoutManager) {
    override fun onLoadMore() {
        fragment.presenter.run {
            uiLogic.page += 1
            loadItems()
        }
    }
}
