/*
 * Draws a copy of the current category header pinned to the top of a list backed by an Epoxy
 * adapter, and slides it up as the next header arrives. On each draw pass it walks back from the
 * first attached child to the nearest header model. It then inflates and measures a fresh header
 * view with that title and picks a vertical offset from the row under the header's bottom edge.
 */
package com.oblelio.anixart.ui.decoration

import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.model.common.CategoryHeaderModel_

class StickyHeaderItemDecoration : RecyclerView.ItemDecoration() {

    companion object {
        /**
         * Returns false when the adapter is not an Epoxy controller adapter or the position is
         * past its end, so callers can probe any index.
         */
        fun isCategoryHeader(recyclerView: RecyclerView, position: Int): Boolean {
            val adapter = recyclerView.adapter as? EpoxyControllerAdapter ?: return false
            if (position >= adapter.itemCount) return false
            return adapter.getModelAtPosition(position) is CategoryHeaderModel_
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        val topChild = parent.getChildAt(0) ?: return
        var topPosition = parent.getChildAdapterPosition(topChild)
        if (topPosition == RecyclerView.NO_POSITION) return

        // Find the nearest header at or above the first visible item
        while (topPosition >= 0) {
            if (isCategoryHeader(parent, topPosition)) break
            topPosition--
        }

        // Reaching -1 means no header exists at or above the top row, so nothing is pinned.
        if (topPosition == -1) return

        val adapter = parent.adapter as EpoxyControllerAdapter
        // This cast holds because the loop above stopped only on a position that passed the header
        // check.
        val model = adapter.getModelAtPosition(topPosition) as CategoryHeaderModel_
        val title = model.title

        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_category_header, parent, false)
        val textView = view.findViewById<TextView>(R.id.category_header)
        textView.text = title

        // Width is fixed to the list width minus its horizontal padding. Height is left open, so
        // the header takes the size its layout asks for.
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(parent.height, View.MeasureSpec.UNSPECIFIED)

        val childWidthSpec = ViewGroup.getChildMeasureSpec(
            widthSpec,
            parent.paddingLeft + parent.paddingRight,
            view.layoutParams.width
        )
        val childHeightSpec = ViewGroup.getChildMeasureSpec(
            heightSpec,
            parent.paddingTop + parent.paddingBottom,
            view.layoutParams.height
        )

        view.measure(childWidthSpec, childHeightSpec)
        // Laying out at the origin makes the header's bottom equal to its measured height, which
        // the search below treats as the pinned header's lower edge.
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        val headerBottom = view.bottom
        var nextChild: View? = null

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val childBottom = child.bottom
            if (childBottom > headerBottom && child.top <= headerBottom) {
                nextChild = child
                break
            }
        }

        if (nextChild == null) return

        val nextPos = parent.getChildAdapterPosition(nextChild)
        if (nextPos == RecyclerView.NO_POSITION) return

        // Push the sticky header up when the next header reaches it
        if (isCategoryHeader(parent, nextPos)) {
            c.save()
            // That row's top is at or above the header bottom, so the offset is zero or negative.
            // With a 48 px header and the next header's top at 30, the copy is drawn 18 px higher.
            val offset = (nextChild.top - view.height).toFloat()
            c.translate(0f, offset)
            view.draw(c)
            c.restore()
        } else {
            c.save()
            c.translate(0f, 0f)
            view.draw(c)
            c.restore()
        }
    }
}
