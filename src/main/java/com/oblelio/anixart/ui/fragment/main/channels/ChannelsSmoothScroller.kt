/*
 * Smooth scroller that aligns its target item with the list's top edge at a density-scaled speed.
 */
package com.oblelio.anixart.ui.fragment.main.channels

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class ChannelsSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    /**
     * Milliseconds per pixel: at 480 dpi, 50 / 480 ≈ 0.104 ms.
     */
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 50f / displayMetrics.densityDpi
    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
