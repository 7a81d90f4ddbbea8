/*
 * Draws FLAKE_COUNT flakes over the view. The flakes are rebuilt on every size change and drawn on
 * every frame. Their updates are posted to a background HandlerThread that exists only while the
 * view is attached.
 */
package com.oblelio.anixart.utils.ui.snowfall

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.View
import app.task.DispatchRunnable

/**
 * Snow falling over the screen. Each drawn frame asks for the next update pass, which
 * DispatchRunnable kind 20 runs off the main thread and which invalidates the view again.
 */
class SnowfallView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs) {

    var snowflakes: Array<Snowflake>? = null
    /**
     * Started in onAttachedToWindow and quit in onDetachedFromWindow. After a detach the handler
     * is null, so no update pass is posted.
     */
    private var updateThread: HandlerThread? = null
    private var updateHandler: Handler? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateThread = HandlerThread("SnowflakesComputations").also {
            it.start()
            updateHandler = Handler(it.looper)
        }
    }

    override fun onDetachedFromWindow() {
        updateThread?.quit()
        updateThread = null
        updateHandler = null
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val params = Snowflake.Params(w, h, fadingEnabled = true)
        // Zero width or height leaves the array null, so onDraw returns early until a real size
        // arrives.
        snowflakes = if (w > 0 && h > 0) Array(FLAKE_COUNT) { Snowflake(params) } else null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val flakes = snowflakes ?: return
        if (visibility != VISIBLE) return
        for (flake in flakes) {
            if (flake.isActive()) flake.draw(canvas)
        }
        // The next update pass is posted only after a draw, so the loop stops while the view is
        // invisible or has no flakes.
        updateHandler?.post(DispatchRunnable(this, 20))
    }

    private companion object {
        const val FLAKE_COUNT = 100
    }
}
