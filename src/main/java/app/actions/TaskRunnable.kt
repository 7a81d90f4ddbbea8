package app.actions

import android.view.View
import app.task.DispatchRunnable2
import com.oblelio.anixart.ui.activity.swiftplayer.PlayerGestureController

/**
 * The three slots are untyped and each branch casts them by kind, so a kind paired with the wrong
 * arguments throws ClassCastException only when run() executes.
 */
class TaskRunnable(
    val first:Any?,
    val second:Any?,
    val third:Any?,
    val kind:Int
) :Runnable {

    override fun run() {
        when (kind)
        {
            else -> {
                // Every kind lands here: it clears the pressed state, fades second out
                // over 200 ms, then runs DispatchRunnable2 kind 16 with second and the gesture
                // controller.
                with(first as View){
                    isPressed = false
                        (second as View).animate().alpha(0f).setDuration(200).withEndAction(
                            DispatchRunnable2(
                                16,
                                second,
                                third as PlayerGestureController
                            )
                        ).start()
                }
            }
        }
    }
}
