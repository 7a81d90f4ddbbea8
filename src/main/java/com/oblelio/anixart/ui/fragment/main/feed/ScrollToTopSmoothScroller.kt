/*
 * Smooth scroller that brings the target item to the start of the list, at a speed scaled by
 * screen density.
 */
package com.oblelio.anixart.ui.fragment.main.feed

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollToTopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel, e.g. 50 / 400 dpi = 0.125 ms per pixel.
        return 50f / displayMetrics.densityDpi
    }
}
