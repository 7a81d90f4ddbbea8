/*
 * Extends link handling in a TextView with long-press copying of a link's URL and a fallback
 * listener for taps outside any link. onTouchEvent feeds every event to a lazily created gesture
 * detector and stores weak references to the view and its text, which the long-press callback
 * reads back. A long press over a clickable span with a UrlDataSpan in its range copies the URL
 * and sets consumed; the next ACTION_UP then returns early, so the span's own click does not also
 * fire. Taps that land on no span go to defaultClickListener instead of LinkMovementMethod.
 */
package com.oblelio.anixart.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.view.GestureDetectorCompat

import com.oblelio.anixart.R

import java.lang.ref.WeakReference

class CustomLinkMovementMethod(
    val defaultClickListener: View.OnClickListener?
) : LinkMovementMethod() {
    companion object {
        var instance : CustomLinkMovementMethod? = null
        /**
         * Returns one shared instance; the listener given on the first call is kept, and arguments
         * on later calls are ignored.
         */
        fun getInstance(defaultClickListener: View.OnClickListener?): LinkMovementMethod {
            if (instance == null)
                instance = CustomLinkMovementMethod(defaultClickListener)
            return instance ?: LinkMovementMethod()
        }
    }

    /**
     * Weak references let the shared instance find the current view and text during a long press
     * without keeping them alive after they are gone.
     */
    var widgetRef: WeakReference<TextView>? = null
    var bufferRef: WeakReference<Spannable>? = null
    /**
     * Built on the first touch with that view's context and then reused for every later view.
     */
    var gestureDetector: GestureDetectorCompat? = null
    /**
     * Set by a long press, cleared on ACTION_DOWN and after it swallows the following ACTION_UP.
     */
    var consumed = false

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val detector = gestureDetector
            ?: GestureDetectorCompat(widget.context, GestureListener()).also { gestureDetector = it }
        widgetRef = WeakReference(widget)
        bufferRef = WeakReference(buffer)
        // The detector sees every event, including ACTION_DOWN, so it can time the long press from
        // the start of the gesture.
        detector.onTouchEvent(event)
        if(event.action == MotionEvent.ACTION_DOWN)
            // Clearing at the start of each gesture keeps a flag left over from an earlier long
            // press from swallowing this tap.
            consumed = false
        if(event.action == MotionEvent.ACTION_UP){
            // Converts view coordinates into layout coordinates: a touch at x 120 with 16 px left
            // padding and no scroll maps to 104.
            val x = event.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = event.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val link = buffer.getSpans(off, off, ClickableSpan::class.java)
            // No span under the finger: the fallback listener runs if set, and returning true
            // keeps the superclass from handling this release.
            if(link.isEmpty()){
                println("use default click listener")
                defaultClickListener?.onClick(widget)
                return true
            }else if(consumed){
                println("use special click listener")
                consumed = false
                return true
            }
        }
        // Otherwise LinkMovementMethod handles the event, which runs a span's onClick on release.
        return super.onTouchEvent(widget, buffer, event)
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onLongPress(e: MotionEvent) {
            // Get the TextView and Spannable references
            val widget = this@CustomLinkMovementMethod.widgetRef?.get() ?: return
            val buffer = this@CustomLinkMovementMethod.bufferRef?.get() ?: return

            // Calculate the touch coordinates
            val x = e.x.toInt() - widget.totalPaddingLeft + widget.scrollX
            val y = e.y.toInt() - widget.totalPaddingTop + widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // Check if there is a clickable span at the touched position
            val link = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                // Looks for a UrlDataSpan over the same range as the first clickable span; without
                // one it returns, consumed stays false and the release still counts as a normal
                // tap.
                val stableUrl = buffer.getSpans(
                    buffer.getSpanStart(link[0]),
                    buffer.getSpanEnd(link[0]),
                    UrlDataSpan::class.java
                ).firstOrNull() ?: return
                val clipboard =
                    widget.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("URL", stableUrl.url)
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    widget.context,
                    R.string.link_copied,
                    Toast.LENGTH_SHORT
                ).show()
                // Tells the pending ACTION_UP in onTouchEvent to stop before the superclass can
                // fire the span's click.
                this@CustomLinkMovementMethod.consumed = true
            }
        }
    }
}
