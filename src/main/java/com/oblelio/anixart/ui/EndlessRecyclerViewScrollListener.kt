/*
 * Turns scroll events into page requests: onScrolled checks the item count against the count at
 * the last load. saveState and the constructor carry that count and the pending flag across
 * recreation.
 */
package com.oblelio.anixart.ui

import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Asks for the next page once the last visible item comes within visibleThreshold of the end. The
 * request stays pending until the item count grows, so one page is asked for once.
 */
abstract class EndlessRecyclerViewScrollListener(
    private val layoutManager: RecyclerView.LayoutManager?,
    savedInstanceState: Bundle? = null
) : RecyclerView.OnScrollListener() {

    var visibleThreshold = 5
    private var previousTotalItemCount = 0
    private var loading = true

    init {
        // On a grid the threshold counts rows, so it is scaled by the span count. For example, 5
        // with 3 spans becomes 15 items.
        if (layoutManager is GridLayoutManager) visibleThreshold *= layoutManager.spanCount
        else if (layoutManager is StaggeredGridLayoutManager) visibleThreshold *= layoutManager.spanCount
        if (savedInstanceState != null) {
            previousTotalItemCount = savedInstanceState.getInt(KEY_PREVIOUS_TOTAL, 0)
            loading = savedInstanceState.getBoolean(KEY_LOADING, true)
        }
    }

    abstract fun onLoadMore()

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = layoutManager ?: return
        val totalItemCount = layoutManager.itemCount
        // A staggered grid reports one last position per span, and the largest one is used; an
        // empty array falls back to 0. Any other layout manager ends the method here.
        val lastVisibleItemPosition = when (layoutManager) {
            is StaggeredGridLayoutManager -> layoutManager.findLastVisibleItemPositions(null).maxOrNull() ?: 0
            is LinearLayoutManager -> layoutManager.findLastVisibleItemPosition()
            else -> return
        }

        // The list shrank: it was cleared or refreshed, so counting starts again.
        if (totalItemCount < previousTotalItemCount) {
            previousTotalItemCount = totalItemCount
            if (totalItemCount == 0) loading = true
        }
        // Growth after a request means the page has arrived. For example, with 20 items seen
        // before and 40 now, loading is cleared and 40 is recorded.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = totalItemCount
        }
        // With a threshold of 5 and 40 items, reaching position 36 gives 41 > 40 and starts the
        // next load.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            loading = true
            onLoadMore()
        }
    }

    fun resetState() {
        previousTotalItemCount = 0
        loading = true
    }

    fun saveState(outState: Bundle) {
        outState.putInt(KEY_PREVIOUS_TOTAL, previousTotalItemCount)
        outState.putBoolean(KEY_LOADING, loading)
    }

    private companion object {
        const val KEY_PREVIOUS_TOTAL = "ENDLESS_PREVIOUS_TOTAL"
        const val KEY_LOADING = "ENDLESS_LOADING"
    }
}
