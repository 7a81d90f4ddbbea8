package com.oblelio.anixart.ui.tooltip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.oblelio.anixart.R

/**
 * Builds the bookmarks tooltip. The arrow sits on the bottom edge, so the balloon shows above its
 * anchor. The caller's lifecycle owner, which may be null, is passed through to the balloon.
 */
class BookmarksBalloonFactory : Balloon.Factory() {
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
                j(R.string.tooltip_bookmarks)
                v = 14f
                i()
                c()
                balloonAnimation = BalloonAnimation.OVERSHOOT
                N = false
                // The balloon follows this lifecycle only when the caller passes a non-null owner.
                this.lifecycleOwner = lifecycleOwner
            }
            .a()
    }
}
