package com.oblelio.anixart.ui.tooltip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.oblelio.anixart.R

/**
 * Builds the skip-opening tooltip for the player. The bottom arrow keeps the balloon above the
 * anchor, and ALIGN_ANCHOR keeps the arrow over the anchor.
 */
class PlayerSkipOpeningBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                b()
                arrowOrientation = ArrowOrientation.BOTTOM
                // Unlike the factories that set m, this one leaves m at the builder's value.
                arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                h()
                g()
                f()
                d()
                e()
                j(R.string.tooltip_player_skip_opening)
                v = 14f
                i()
                c()
                balloonAnimation = BalloonAnimation.OVERSHOOT
                C = 3500L
                N = false
                this.lifecycleOwner = lifecycleOwner
            }
            .a()
    }
}
