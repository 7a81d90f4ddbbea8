/*
 * Builds the random release tooltip, which sits below its anchor with its arrow aligned to the
 * anchor, has a blue rounded body with white 14 sp text, and closes itself after five seconds.
 */
package com.oblelio.anixart.ui.tooltip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.oblelio.anixart.R

class RandomReleaseBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                setArrowSize(10)
                arrowOrientation = ArrowOrientation.TOP
                // ALIGN_ANCHOR keeps the arrow over the anchor even when the wrapped balloon is
                // shifted to respect the 16 dp side margins; no ratio is set, so the default is
                // used.
                arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                setWidth(BalloonSizeSpec.WRAP)
                setHeight(BalloonSizeSpec.WRAP)
                setPadding(10)
                setMarginHorizontal(16)
                setCornerRadius(8f)
                setTextResource(R.string.tooltip_random_release)
                setTextSize(14f)
                setTextColorResource(android.R.color.white)
                setBackgroundColorResource(R.color.blue)
                balloonAnimation = BalloonAnimation.OVERSHOOT
                // Uses 5000 ms, the same delay as the episode updates tooltip.
                setAutoDismissDuration(5000L)
                setFocusable(false)
                this.lifecycleOwner = lifecycleOwner
            }
            .build()
    }
}
