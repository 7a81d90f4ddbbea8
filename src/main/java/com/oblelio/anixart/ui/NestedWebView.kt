/*
 * WebView that acts as a nested-scrolling child, so a scrolling parent such as a CoordinatorLayout
 * can react to drags inside it. Every touch is copied, offered to the parent through
 * NestedScrollingChildHelper, shifted by how far the parent has moved the view, and only then
 * passed to WebView. ACTION_DOWN starts a vertical nested scroll and resets the running offset;
 * ACTION_UP and ACTION_CANCEL stop it. The overridden dispatch methods all forward to the helper
 * with type 0, touch input.
 */
package com.oblelio.anixart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingChildHelper
import androidx.core.view.ViewCompat

class NestedWebView(context: Context, attrs: AttributeSet) :
    WebView(context, attrs, android.R.attr.webViewStyle), NestedScrollingChild {
    /**
     * Finger position from the previous event, used to turn each move into a scroll delta.
     */
    var lastMotionY = 0
    /**
     * Total vertical shift of the view in the window during this gesture, reset on ACTION_DOWN and
     * added to each event so WebView sees steady coordinates.
     */
    var scrollOffset = 0
    /**
     * Reused output arrays the helper writes into, index 0 for x and 1 for y.
     */
    val windowOffset = IntArray(2)
    val consumed = IntArray(2)
    val childHelper = NestedScrollingChildHelper(this)

    init {
        // Runs after childHelper is set, since property initializers and init blocks run in
        // declaration order and this setter forwards to the helper.
        isNestedScrollingEnabled = true
    }

    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean) =
        childHelper.dispatchNestedFling(velocityX, velocityY, consumed)

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float) =
        childHelper.dispatchNestedPreFling(velocityX, velocityY)

    override fun dispatchNestedPreScroll(dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?) =
        childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, 0)

    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?) =
        childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0)

    override fun hasNestedScrollingParent() = childHelper.hasNestedScrollingParent(0)

    override fun isNestedScrollingEnabled() = childHelper.isNestedScrollingEnabled

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Works on a copy so offsetLocation never changes the caller's event; the copy is recycled
        // once WebView has handled it.
        val ev = MotionEvent.obtain(event)
        val action = ev.actionMasked

        var nestedDeltaY: Int

        if (action == MotionEvent.ACTION_DOWN) {
            scrollOffset = 0
        }

        // Read before any offset is applied, so it is the raw finger position.
        val curY = ev.y.toInt()
        ev.offsetLocation(0f, scrollOffset.toFloat())
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                lastMotionY = curY
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL)
            }
            MotionEvent.ACTION_MOVE -> {
                // Positive when the finger moves up: last 500 and current 480 give 20.
                var deltaY = lastMotionY - curY
                nestedDeltaY = 0
                // The parent may consume part of the delta first; consumed[1] is removed from what
                // remains, and windowOffset[1] is how far the view moved on screen.
                if(dispatchNestedPreScroll(0, deltaY, consumed, windowOffset)){
                    nestedDeltaY = windowOffset[1]
                    deltaY -= consumed[1]
                    ev.offsetLocation(0f, nestedDeltaY.toFloat())
                    scrollOffset += windowOffset[1]
                }
                // Reports the remaining delta as unconsumed, and any further shift the parent
                // makes is added to the event and the running offsets.
                if (dispatchNestedScroll(0, windowOffset[1], 0, deltaY, windowOffset)) {
                    nestedDeltaY += windowOffset[1]
                    ev.offsetLocation(0f, windowOffset[1].toFloat())
                    scrollOffset += windowOffset[1]
                    lastMotionY -= windowOffset[1]
                }
                // The next move is measured from here, less the window shift, so the view's own
                // movement is not counted as finger movement.
                lastMotionY = curY - nestedDeltaY
            }
            MotionEvent.ACTION_CANCEL -> {
                stopNestedScroll()
            }
            MotionEvent.ACTION_UP -> {
                stopNestedScroll()
            }
        }
        // WebView receives the adjusted copy, not the original event.
        val returnValue = super.onTouchEvent(ev)
        ev.recycle()
        return returnValue
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        childHelper.setNestedScrollingEnabled(enabled)
    }

    /**
     * Type 0 means a touch-driven scroll, matching the type every dispatch call here uses.
     */
    override fun startNestedScroll(axes: Int) = childHelper.startNestedScroll(axes, 0)

    override fun stopNestedScroll() {
        childHelper.stopNestedScroll(0)
    }
}
