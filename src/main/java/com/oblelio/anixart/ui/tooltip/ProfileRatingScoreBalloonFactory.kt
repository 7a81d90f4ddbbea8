package com.oblelio.anixart.ui.tooltip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.oblelio.anixart.R

/**
 * Builds the profile rating score tooltip. The arrow points up at the anchor. The caller's
 * lifecycle owner, which may be null, is passed through.
 */
class ProfileRatingScoreBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                b()
                arrowOrientation = ArrowOrientation.TOP
                m = 0.5f
                h()
                g()
                f()
                d()
                e()
                j(R.string.tooltip_profile_rating_score)
                v = 14f
                i()
                c()
                balloonAnimation = BalloonAnimation.OVERSHOOT
                N = false
                this.lifecycleOwner = lifecycleOwner
            }
            .a()
    }
}
