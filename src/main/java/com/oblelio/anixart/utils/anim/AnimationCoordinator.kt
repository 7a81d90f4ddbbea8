package com.oblelio.anixart.utils.anim

import android.view.View

/**
 * Brings a view in with a fade and a short rise. Views shown together pass their order, so each
 * starts one step after the one before.
 */
class AnimationCoordinator(private val view: View) {

    fun animate(order: Int, delay: Long = 0L) {
        view.alpha = 0f
        view.translationY = view.resources.displayMetrics.density * RISE_DP
        view.animate()
            .alpha(1f)
            .translationY(0f)
            .setStartDelay(delay + order * STEP_MS)
            .setDuration(DURATION_MS)
            .start()
    }

    private companion object {
        const val RISE_DP = 16f
        const val STEP_MS = 100L
        const val DURATION_MS = 300L
    }
}
