package app.animation

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView

// kind selects which view the animated value is applied to
class AnimationUpdateListener(
    val view: View,
    val kind: Int
) : ValueAnimator.AnimatorUpdateListener {
    /**
     * Kind 1 needs an Int colour for the tint. Kinds 0 and the rest served DivKit's tab indicator and
     * ExoPlayer's time bar; those libraries hold their own listeners.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind){
            1 -> (view as ImageView).imageTintList =
                ColorStateList.valueOf(
                    animation.animatedValue as Int
                )
        }
    }
}
