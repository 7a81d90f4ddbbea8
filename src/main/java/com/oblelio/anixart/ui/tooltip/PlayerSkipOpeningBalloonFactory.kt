/*
 * Builds the player's skip-opening tooltip, which sits above its anchor with its arrow aligned to
 * the anchor and is removed automatically after a short delay.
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

class PlayerSkipOpeningBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                setArrowSize(10)
                arrowOrientation = ArrowOrientation.BOTTOM
                // No arrow position ratio is set here, so the library default applies;
                // ALIGN_ANCHOR measures that position against the anchor view, not the balloon.
                arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                setWidth(BalloonSizeSpec.WRAP)
                setHeight(BalloonSizeSpec.WRAP)
                setPadding(10)
                setMarginHorizontal(16)
                setCornerRadius(8f)
                setTextResource(R.string.tooltip_player_skip_opening)
                setTextSize(14f)
                setTextColorResource(android.R.color.white)
                setBackgroundColorResource(R.color.blue)
                balloonAnimation = BalloonAnimation.OVERSHOOT
                // Sets 3500 ms, so the balloon closes after 3.5 seconds, sooner than the 5000 ms
                // used by the episode updates and random release tooltips.
                setAutoDismissDuration(3500L)
                setFocusable(false)
                this.lifecycleOwner = lifecycleOwner
            }
            .build()
    }
}
