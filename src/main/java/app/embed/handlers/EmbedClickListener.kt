/*
 * Routes a click on the embed player to one of four actions chosen by the integer fixed at
 * construction. Value 0 leaves fullscreen by tinting the touch overlay and swapping the fullscreen
 * controls for the normal ones. Value 1 requests picture-in-picture, and value 2 finishes the
 * activity. Any other value enters fullscreen with a cleared overlay. Both mode switches update
 * the activity's fullscreen flag and then call showControls(3500).
 */
package app.embed.handlers

import android.util.Rational
import android.view.View
import com.oblelio.anixart.ui.activity.embed.EmbedActivity
import com.oblelio.anixart.utils.hide
import com.oblelio.anixart.utils.show
import app.platform2.ApiCompat

/**
 * Embed activity click listener covering unlock, PiP, finish and lock actions.
 */
class EmbedClickListener(private val activity: EmbedActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) = when (action) {
        0 -> { activity.binding.controls.touchOverlay.setBackgroundColor(0x60000000); hide(activity.binding.controls.fullscreenControlsLayout); show(activity.binding.controls.controlsLayout); activity.fullscreen = false; activity.showControls(3500) }
        // The builder and the mode request both go through ApiCompat, with a fixed 16:9 aspect
        // ratio whatever the video's own shape.
        1 -> { ApiCompat.enterEmbedPictureInPictureMode(activity, ApiCompat.newPictureInPictureParamsBuilder().setAspectRatio(Rational(16, 9)).build()) }
        2 -> activity.finish()
        else -> { activity.binding.controls.touchOverlay.setBackgroundResource(0); hide(activity.binding.controls.controlsLayout); show(activity.binding.controls.fullscreenControlsLayout); activity.fullscreen = true; activity.showControls(3500) }
    }
}
