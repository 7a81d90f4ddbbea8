/*
 * Handles touches on the embed player. When action is 0, a press-down outside the exclusion area
 * toggles the controls: they are hidden if either control layout is visible, otherwise shown.
 * Every other event and action returns false, leaving the touch unconsumed.
 */
package app.embed.handlers

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import com.oblelio.anixart.ui.activity.embed.EmbedActivity

/**
 * Embed activity touch listener. Index 0 toggles controls visibility; other indices consume
 * nothing.
 */
class EmbedTouchListener(private val target: Any, private val action: Int) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Action 0 needs an EmbedActivity target; any other type throws ClassCastException.
        return when (action) {
            0 -> {
                val activity = target as EmbedActivity
                // Only ACTION_DOWN is acted on, so move and up events return false and pass on to
                // other handlers.
                if (event.action == MotionEvent.ACTION_DOWN) {
                    val r = Rect(); activity.binding.exclusionArea.getHitRect(r)
                    if (!r.contains(event.x.toInt(), event.y.toInt())) {
                        if (activity.binding.controls.controlsLayout.visibility == View.VISIBLE || activity.binding.controls.fullscreenControlsLayout.visibility == View.VISIBLE) activity.hideControls() else activity.showControls(3500)
                        // Returning true consumes the down event, so this view goes on to receive
                        // the rest of that gesture.
                        true
                    } else false
                } else false
            }

            else -> false
        }
    }
}
