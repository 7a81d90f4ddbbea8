package com.oblelio.anixart.ui.tooltip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.oblelio.anixart.R

/**
 * Builds the random release tooltip. The top arrow stays over the anchor through ALIGN_ANCHOR.
 * This factory sets C but not m.
 */
class RandomReleaseBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                b()
                arrowOrientation = ArrowOrientation.TOP
                // The arrow follows the anchor's position, not the balloon's centre.
                arrowPositionRules = ArrowPositionRules.ALIGN_ANCHOR
                h()
                g()
                f()
                d()
                e()
                j(R.string.tooltip_random_release)
                v = 14f
                i()
                c()
                balloonAnimation = BalloonAnimation.OVERSHOOT
                C = 5000L
                N = false
                this.lifecycleOwner = lifecycleOwner
            }
            .a()
    }
}
