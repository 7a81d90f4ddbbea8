/*
 * Types text into the view through a TypewriterFrameCallback posted on the main Choreographer,
 * given the start time, duration and text. startTyping and skipToEnd both call stop first, so at
 * most one callback from this object stays posted.
 */
package com.oblelio.anixart.utils

import android.os.SystemClock
import android.view.Choreographer
import android.widget.TextView
import pickers.TypewriterFrameCallback

/**
 * Types text into textView over a given time, one frame at a time.
 */
class TypewriterAnimation(val textView: TextView) {
    var isAnimating = false
    var choreographer: Choreographer? = null
    var frameCallback: Choreographer.FrameCallback? = null

    fun startTyping(text: String, duration: Long) {
        // Removes any earlier callback before the view is cleared, so an old animation cannot keep
        // writing into it.
        stop()
        textView.text = ""
        isAnimating = true
        val callback = TypewriterFrameCallback(this, SystemClock.uptimeMillis(), duration, text)
        frameCallback = callback
        choreographer = Choreographer.getInstance().also { it.postFrameCallback(callback) }
    }

    fun skipToEnd(text: String) {
        stop()
        textView.text = text
    }

    /**
     * Turns the flag off and removes the pending frame callback, if there is one.
     */
    private fun stop() {
        isAnimating = false
        frameCallback?.let { choreographer?.removeFrameCallback(it) }
        frameCallback = null
    }
}
