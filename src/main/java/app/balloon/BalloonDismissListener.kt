package app.balloon

import com.skydoves.balloon.Balloon

class BalloonDismissListener(`object`: Any, kind: Int) :
    android.widget.PopupWindow.OnDismissListener {
    private val kind: Int
    private val `object`: Any
    override fun onDismiss() {
        val view: android.view.View
        val anim: android.view.animation.Animation?
        when (kind) {
            0 -> {
                // Kind 0 expects a Balloon. Any other kind expects a LinearLayout. A mismatched
                // kind and object throws ClassCastException.
                val balloon = `object` as Balloon
                view = balloon.d.b
                anim = view.getAnimation()
                if (anim != null) {
                    // The running animation is cancelled and reset before it is cleared. Both
                    // paths end by calling balloon.j().
                    anim.cancel()
                    anim.reset()
                    view.clearAnimation()
                    balloon.j()
                    return
                }
                view.clearAnimation()
                balloon.j()
            }
            else -> {
                // The layout must have a child at index 0.
                view = (`object` as android.widget.LinearLayout).getChildAt(0)
                view.clearAnimation()
            }
        }
    }

    init {
        this.kind = kind
        this.`object` = `object`
    }
}
