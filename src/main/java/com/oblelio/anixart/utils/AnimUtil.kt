/*
 * Sets or fades the tint of an ImageView. animateTint starts from the view's current default tint
 * and runs a 200 ms ARGB animation whose frames are applied by AnimationUpdateListener.
 */
package com.oblelio.anixart.utils

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.ImageView
import app.animation.AnimationUpdateListener

object AnimUtil {
    private const val TINT_DURATION = 200L

    @JvmStatic
    fun setTint(view: ImageView, color: Int) {
        view.imageTintList = ColorStateList.valueOf(color)
    }

    /** Moves the icon's tint from its current colour to color. */
    @JvmStatic
    fun animateTint(view: ImageView, color: Int) {
        // A view with no tint yet counts as already at the target, so it is coloured at once
        // without animating.
        val from = view.imageTintList?.defaultColor ?: color
        if (from == color) {
            setTint(view, color)
            return
        }
        ValueAnimator.ofObject(ArgbEvaluator(), from, color).apply {
            duration = TINT_DURATION
            addUpdateListener(AnimationUpdateListener(view, 1))
            start()
        }
    }

    @JvmStatic
    fun animateIconTint(view: ImageView, color: Int) = animateTint(view, color)
}
