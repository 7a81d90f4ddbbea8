package app.animation

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.yandex.div.internal.widget.tabs.BaseIndicatorTabLayout

// kind selects which view the animated value is applied to
class AnimationUpdateListener(
    val view: View,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Kind 0 passes the whole animator to the tab layout, kind 1 needs an Int colour for the tint,
     * and any other kind needs a DefaultTimeBar view and a Float value.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind){
            0 -> BaseIndicatorTabLayout.a(view as BaseIndicatorTabLayout, animation)
            1 -> (view as ImageView).imageTintList =
                ColorStateList.valueOf(
                    animation.animatedValue as Int
                )
            else -> {
                val bar = view as DefaultTimeBar
                bar.F = animation.animatedValue as Float
                bar.invalidate(bar.b)
            }
        }
    }
}
