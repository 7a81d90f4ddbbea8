package com.oblelio.anixart.ui.fragment.main.search

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Scrolls the search list back to its first row, snapping the row to the top.
 */
class SearchFragmentSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
