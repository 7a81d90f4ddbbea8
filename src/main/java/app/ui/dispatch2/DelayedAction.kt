/*
 * Runnable posted to a Handler. For kind 0, target must be a View, and the runnable reveals it
 * with a circular animation. For any other kind, target must be an EmbedActivity, and the runnable
 * seeks its embedded page and schedules a follow-up; a target of the wrong type makes the cast
 * fail.
 */
package app.ui.dispatch2

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewAnimationUtils
import app.embed.handlers.EmbedDelayedAction
import com.oblelio.anixart.ui.activity.embed.EmbedActivity

/**
 * Отложенное действие для Handler; выполняемое действие выбирается по [kind].
 */
class DelayedAction(private val target: Any, private val duration: Long, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val view = target as View
                // The reveal starts only if the view is still attached to a window, since the
                // runnable may run after the view has left the screen.
                if (view.isAttachedToWindow) {
                    view.visibility = View.VISIBLE
                    val cx = view.width / 2
                    val cy = view.height / 2
                    // The circle grows from the centre out to the longer side. For example, a
                    // 200x100 view gives centre (100, 50) and radius 200, which is past the corner
                    // distance of about 112.
                    val radius = maxOf(view.width, view.height).toFloat()
                    val anim = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, radius).apply {
                        this.duration = this@DelayedAction.duration
                    }
                    anim.start()
                }
            }
            else -> {
                val activity = target as EmbedActivity
                // Here duration is the argument passed to the page's seekTo function; 100 ms
                // later, an EmbedDelayedAction with kind 0 is posted on the main looper.
                activity.binding.webView.evaluateJavascript("seekTo($duration, true);", null)
                Handler(Looper.getMainLooper()).postDelayed(EmbedDelayedAction(activity, 0), 100L)
            }
        }
    }
}
