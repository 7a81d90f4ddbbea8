/*
 * Handles a click for a balloon: with kind 0 it calls the balloon's j() only when its builder's B
 * flag is set, and any other kind does nothing.
 */
package app.balloon

import com.skydoves.balloon.Balloon

class BalloonClickListener(balloon: Balloon, kind: Int) :
    android.view.View.OnClickListener {
    private val kind: Int
    private val balloon: Balloon
    override fun onClick(v: android.view.View) {
        when (kind) {
            0 -> if (balloon.c.B) {
                balloon.j()
            }
            // other kinds do nothing on click
            else -> {}
        }
    }

    init {
        this.kind = kind
        this.balloon = balloon
    }
}
