package com.oblelio.anixart.ui.tooltip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.oblelio.anixart.R

/**
 * Builds the new collection section tooltip. The arrow sits on the bottom edge, so the balloon
 * shows above its anchor. The caller's lifecycle owner, which may be null, is passed through.
 */
class NewSectionBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                b()
                arrowOrientation = ArrowOrientation.BOTTOM
                m = 0.5f
                h()
                g()
                f()
                d()
                e()
                j(R.string.tooltip_new_section_collection)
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
