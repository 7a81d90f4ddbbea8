/*
 * Smooth scroller used by ChannelFragment.scrollToTop, slowing the scroll and aligning the target
 * item with the list's top.
 */
package com.oblelio.anixart.ui.fragment.main.channels

import android.content.Context
import android.util.DisplayMetrics

import androidx.recyclerview.widget.LinearSmoothScroller

internal class ChannelSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        // Milliseconds per pixel; at 480 dpi this is about 0.104.
        return 50f / displayMetrics.densityDpi
    }

    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
