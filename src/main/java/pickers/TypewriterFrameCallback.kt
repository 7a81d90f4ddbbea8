/*
 * Runs on each Choreographer frame to reveal the text gradually in proportion to elapsed uptime.
 * The frame where the duration has passed shows the full text and clears the owner's animating
 * flag. Every other frame re-posts the owner's callback.
 */
package pickers

import android.os.SystemClock
import android.util.Log
import android.view.Choreographer

import com.oblelio.anixart.utils.TypewriterAnimation

class TypewriterFrameCallback(
    val owner: TypewriterAnimation,
    val startTime: Long,
    val duration: Long,
    val text: String
) : Choreographer.FrameCallback {

    override fun doFrame(frameTimeNanos: Long) {
        // Clearing the owner's flag stops the loop, since this exits before the next frame is
        // posted.
        if (!owner.isAnimating) return

        val currentTime = SystemClock.uptimeMillis()
        val elapsed = currentTime - startTime

        // Sets the full text directly, because the proportional count can fall short of
        // text.length.
        if (elapsed >= duration) {
            owner.textView.text = text
            owner.isAnimating = false
            return
        }

        val progress = elapsed.toFloat() / duration
        // Truncates, so a 20-char text at 250 of 1000 ms gives 0.25 and shows 5 chars.
        val charsToShow = (text.length * progress).toInt()

        // Skips the text update and the log line when the visible length is unchanged.
        if (charsToShow != owner.textView.length()) {
            owner.textView.text = text.substring(0, charsToShow)

            val progressPercent = String.format("%.2f", progress * 100)
            Log.d(
                "TypewriterAnimation",
                "Progress: $progressPercent%, Chars: $charsToShow/${text.length}, Time: ${elapsed}ms/${duration}ms"
            )
        }

        // Post next frame
        owner.frameCallback?.let { owner.choreographer?.postFrameCallback(it) }
    }
}
