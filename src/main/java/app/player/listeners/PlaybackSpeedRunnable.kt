/*
 * Runs one step for the gesture controller, chosen by the action code. The steps hide the speed
 * indicator, restart the 5000 ms controls timeout, start a one-time 2x speed boost or clear the
 * scrolling flag. Code 3 and any unknown code only restart the timeout.
 */
package app.player.listeners

import android.view.HapticFeedbackConstants
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.google.android.exoplayer2.PlaybackParameters
import com.oblelio.anixart.ui.activity.swiftplayer.PlayerGestureController

class PlaybackSpeedRunnable(private val controller: PlayerGestureController, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            // Hide speed indicator
            0 -> {
                val binding = controller.speedIndicatorBinding
                binding.rootLayout.run {
                    visibility = View.GONE
                    translationY = 0f
                }
            }

            // Skipped while a seek is pending, so the timeout is not restarted in the middle of a
            // seek.
            1 -> if (!controller.seekPending) {
                controller.activity.resetControllerTimeout(5000)
            }

            // Start 2x speed boost
            2 -> {
                // The speedBoosted guard makes repeated runs double the speed only once, and
                // nothing happens during a scroll. The stored playbackSpeed is not changed, so 1.5
                // is applied as 3.0.
                if (!controller.isScrolling && !controller.speedBoosted) {
                    controller.speedBoosted = true
                    val speed = controller.playbackSpeed * 2f
                    controller.activity.applyPlaybackParameters(PlaybackParameters(speed))

                    controller.speedIndicatorBinding.rootLayout.run {
                        performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        visibility = View.VISIBLE
                        
                        // Whole speeds print without decimals and others with one, so 3.0 gives
                        // "3x" and 2.5 gives "2.5x". String.format follows the default locale
                        // here.
                        val speedStr = if (speed % 1 == 0f) speed.toInt().toString() else String.format("%.1f", speed)
                        controller.speedIndicatorBinding.speedText.text = "${speedStr}x"

                        // The indicator fades in from transparent while sliding down 50 pixels
                        // into place over 200 ms.
                        alpha = 0f
                        translationY = -50f
                        animate().alpha(1f).translationY(0f).setDuration(200).setInterpolator(DecelerateInterpolator()).start()
                    }
                }
            }

            3 -> controller.activity.resetControllerTimeout(5000)

            // Reset scrolling flag
            4 -> {
                controller.isScrolling = false
            }

            else -> controller.activity.resetControllerTimeout(5000)
        }
    }
}
