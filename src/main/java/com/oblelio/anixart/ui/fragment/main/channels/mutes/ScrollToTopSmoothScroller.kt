/*
 * Smooth scroller for scrollToTop that aligns the target with the top edge and moves at
 * 50/densityDpi ms per pixel, about 0.1 at 480 dpi.
 */
package com.oblelio.anixart.ui.fragment.main.channels.mutes

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ScrollToTopSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return 50f / displayMetrics.densityDpi
    }
}
