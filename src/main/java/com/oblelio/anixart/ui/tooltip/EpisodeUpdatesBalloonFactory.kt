/*
 * Builds the episode updates tooltip, which hangs below its anchor and closes itself after a fixed
 * time; its other styling matches the rest of the tooltip factories.
 */
package com.oblelio.anixart.ui.tooltip

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import com.oblelio.anixart.R

class EpisodeUpdatesBalloonFactory : Balloon.Factory() {
    override fun create(context: Context, lifecycleOwner: LifecycleOwner?): Balloon {
        return Balloon.Builder(context)
            .apply {
                setArrowSize(10)
                arrowOrientation = ArrowOrientation.TOP
                // Ratio 0.9 puts the arrow at 90% of the top edge, so on a 200 dp wide balloon it
                // sits about 180 dp from the left edge.
                setArrowPosition(0.9f)
                setWidth(BalloonSizeSpec.WRAP)
                setHeight(BalloonSizeSpec.WRAP)
                setPadding(10)
                setMarginHorizontal(16)
                setCornerRadius(8f)
                setTextResource(R.string.tooltip_episode_updates)
                setTextSize(14f)
                setTextColorResource(android.R.color.white)
                setBackgroundColorResource(R.color.blue)
                balloonAnimation = BalloonAnimation.OVERSHOOT
                // Sets 5000 ms, so the balloon dismisses itself after five seconds even if it is
                // never tapped.
                setAutoDismissDuration(5000L)
                setFocusable(false)
                this.lifecycleOwner = lifecycleOwner
            }
            .build()
    }
}
