package com.oblelio.anixart.utils

import android.content.Context

/**
 * Fits grid cards to the screen width: type 1 lays out collection cards, any other type release
 * posters.
 */
class GridHelper(private val type: Int) {

    /** The card width in pixels and the number of columns. */
    fun calculate(context: Context?): Pair<Int, Int> {
        val metrics = context!!.resources.displayMetrics
        val minWidth = Views.dpToPx(context, if (type == 1) COLLECTION_MIN_WIDTH_DP else RELEASE_MIN_WIDTH_DP)
        val spanCount = (metrics.widthPixels / minWidth).coerceAtLeast(1)
        return Pair(metrics.widthPixels / spanCount, spanCount)
    }

    fun calculateSpanCount(context: Context): Int = calculate(context).second

    fun getColumnCount(context: Context): Int = calculate(context).second

    private companion object {
        const val RELEASE_MIN_WIDTH_DP = 110f
        const val COLLECTION_MIN_WIDTH_DP = 160f
    }
}
