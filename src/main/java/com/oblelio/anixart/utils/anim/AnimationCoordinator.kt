package com.oblelio.anixart.utils.anim

import android.view.View

/**
 * Brings a view in by fading it up into place; views given higher steps follow one another, and
 * delay holds the whole run back.
 */
class AnimationCoordinator(private val view: View) {
    fun animate(step: Int, delay: Long = 0L) {
        view.animate().cancel()
        view.alpha = 0f
        view.translationY = SHIFT_DP * view.resources.displayMetrics.density
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setStartDelay(delay + step * STEP_DELAY)
            .setDuration(DURATION)
            .start()
    }

    private companion object {
        const val SHIFT_DP = 16f
        const val STEP_DELAY = 100L
        const val DURATION = 300L
    }
}
