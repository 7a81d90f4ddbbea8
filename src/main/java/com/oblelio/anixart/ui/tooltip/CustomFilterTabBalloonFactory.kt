/*
 * Builds the custom filter tab tooltip, which points upward but otherwise has the same blue
 * rounded body, white 14 sp text and overshoot animation as the other tooltip factories.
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

class CustomFilterTabBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                setArrowSize(10)
                // A top arrow places the balloon below its anchor, and ALIGN_ANCHOR measures the
                // arrow position against the anchor view rather than the balloon body, which
                // matters once the side margins shift the balloon sideways.
                arrowOrientation = ArrowOrientation.TOP
                arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                setArrowPosition(0.5f)
                setWidth(BalloonSizeSpec.WRAP)
                setHeight(BalloonSizeSpec.WRAP)
                setPadding(10)
                setMarginHorizontal(16)
                setCornerRadius(8f)
                setTextResource(R.string.tooltip_custom_filter_tab)
                setTextSize(14f)
                setTextColorResource(android.R.color.white)
                setBackgroundColorResource(R.color.blue)
                balloonAnimation = BalloonAnimation.OVERSHOOT
                setFocusable(false)
                this.lifecycleOwner = lifecycleOwner
            }
            .build()
    }
}
