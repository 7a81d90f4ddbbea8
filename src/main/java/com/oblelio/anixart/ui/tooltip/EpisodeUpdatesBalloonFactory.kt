package com.oblelio.anixart.ui.tooltip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.oblelio.anixart.R

/**
 * Builds the episode updates tooltip. The arrow points up at the anchor. It differs from the other
 * factories in its values for m and C.
 */
class EpisodeUpdatesBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                b()
                arrowOrientation = ArrowOrientation.TOP
                m = 0.9f
                h()
                g()
                f()
                d()
                e()
                j(R.string.tooltip_episode_updates)
                v = 14f
                i()
                c()
                balloonAnimation = BalloonAnimation.OVERSHOOT
                C = 5000L
                N = false
                // May be null. The balloon then has no lifecycle owner from this factory.
                this.lifecycleOwner = lifecycleOwner
            }
            .a()
    }
}
