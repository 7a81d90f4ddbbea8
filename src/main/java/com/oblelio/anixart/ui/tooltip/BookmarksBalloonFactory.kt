/*
 * Builds the bookmarks tooltip: white 14 sp text from tooltip_bookmarks on a blue, 8 dp rounded,
 * content-sized body with an overshoot entrance animation.
 */
package com.oblelio.anixart.ui.tooltip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.oblelio.anixart.R

class BookmarksBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                setArrowSize(10)
                // A bottom arrow points down, so the balloon sits above its anchor, and ratio 0.5
                // centres the arrow along that bottom edge.
                arrowOrientation = ArrowOrientation.BOTTOM
                setArrowPosition(0.5f)
                setWidth(BalloonSizeSpec.WRAP)
                setHeight(BalloonSizeSpec.WRAP)
                setPadding(10)
                setMarginHorizontal(16)
                setCornerRadius(8f)
                setTextResource(R.string.tooltip_bookmarks)
                setTextSize(14f)
                setTextColorResource(android.R.color.white)
                setBackgroundColorResource(R.color.blue)
                balloonAnimation = BalloonAnimation.OVERSHOOT
                setFocusable(false)
                // Binding the balloon to this owner lets the library dismiss it when that
                // lifecycle is destroyed; a null owner attaches no lifecycle.
                this.lifecycleOwner = lifecycleOwner
            }
            .build()
    }
}
