package com.oblelio.anixart.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.animation.AnimationUtils
import com.google.android.material.motion.MotionUtils
import com.oblelio.anixart.R

/**
 * CoordinatorLayout behaviour that slides its child up out of view when nested content scrolls
 * down and brings it back on a stronger upward scroll. onLayoutChild records the distance to move
 * and picks the interpolators, so a layout pass must happen before hide or show move the view
 * correctly. hide and show share state and animator: each returns early if already in the target
 * state and cancels any running animation before starting its own.
 */
open class HideTopViewOnScrollBehavior<V: View>: CoordinatorLayout.Behavior<V> {
    constructor() : super()
    /**
     * Lets the behaviour be created from layout attributes; the attributes themselves are not
     * read.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super()

    /**
     * The animation in progress, cleared by its end listener.
     */
    var animator: ViewPropertyAnimator? = null

    var state = STATE_SHOWN
    /**
     * Measured height plus bottom margin; for a 56 px view with an 8 px margin, hide translates it
     * to -64.
     */
    var childHeight = 0
    var hideInterpolator: TimeInterpolator? = null
    var showInterpolator: TimeInterpolator? = null

    /**
     * Runs on every layout, so height and interpolators follow the latest measurement and theme.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        val params = child.layoutParams as ViewGroup.MarginLayoutParams
        childHeight = child.measuredHeight + params.bottomMargin
        // Both interpolators read the same theme attribute and differ only in fallback:
        // linear-out-slow-in for showing, fast-out-linear-in for hiding.
        showInterpolator = MotionUtils.resolveThemeInterpolator(
            child.context,
            R.attr.motionEasingEmphasizedInterpolator,
            AnimationUtils.LINEAR_OUT_SLOW_IN_INTERPOLATOR
        )
        hideInterpolator = MotionUtils.resolveThemeInterpolator(
            child.context,
            R.attr.motionEasingEmphasizedInterpolator,
            AnimationUtils.FAST_OUT_LINEAR_IN_INTERPOLATOR
        )
        // Returning false leaves the child's actual positioning to CoordinatorLayout.
        return false
    }

    /**
     * Only a purely vertical scroll is followed; axes with a horizontal bit set do not match.
     */
    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V, directTargetChild: View, target: View, axes: Int, type: Int) = axes == ViewCompat.SCROLL_AXIS_VERTICAL

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // Downward steps of 5 px or more hide; showing needs an upward step of at least 15 px, so
        // dy of -10 changes nothing and small upward moves leave the view hidden.
        if (dy >= CONSUMED_VERTICAL_OFFSET)
            hide(child, true)
        else if (dy <= -CONSUMED_VERTICAL_OFFSET * 3)
            show(this, child)
    }

    /**
     * Returning while already hidden keeps repeated scroll events from restarting the animation.
     */
    fun hide(view: V, isAnimated: Boolean) {
        if (state == STATE_HIDDEN)
            return

        // Cancelling first makes the new animation start from wherever the view currently is.
        animator?.let {
            it.cancel()
            view.clearAnimation()
        }

        state = STATE_HIDDEN
        val translationY = -childHeight

        if (isAnimated) animator = view.animate()
            .translationY(translationY.toFloat())
            .setInterpolator(hideInterpolator)
            .setDuration(ANIMATION_DURATION)
            .setListener(object : AnimatorListenerAdapter() {
                // Clears the shared field once this animation finishes, so a later call finds
                // nothing to cancel.
                override fun onAnimationEnd(animator: Animator) {
                    this@HideTopViewOnScrollBehavior.animator = null
                }
            })
        else view.translationY = translationY.toFloat()
    }

    companion object {
        private const val STATE_HIDDEN = 1
        private const val STATE_SHOWN = 2

        private const val CONSUMED_VERTICAL_OFFSET = 5

        /**
         * Used for both showing and hiding.
         */
        private const val ANIMATION_DURATION = 500.toLong()

        /**
         * Kept in the companion and given the behaviour explicitly; unlike hide it always
         * animates, back to a translation of 0.
         */
        fun show(behavior: HideTopViewOnScrollBehavior<*>, view: View) {
            if (behavior.state == STATE_SHOWN) return

            behavior.animator?.let {
                it.cancel()
                view.clearAnimation()
            }

            behavior.state = STATE_SHOWN
            val translationY = 0

            behavior.animator = view.animate()
                .translationY(translationY.toFloat())
                .setInterpolator(behavior.showInterpolator)
                .setDuration(ANIMATION_DURATION)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animator: Animator) {
                        behavior.animator = null
                    }
                })
        }
    }
}
