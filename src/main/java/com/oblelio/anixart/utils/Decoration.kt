package com.oblelio.anixart.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing around list items, built from the Builder's fields. */
class Decoration {
    /** type 1 spaces a horizontal list, any other type a vertical one. Sizes are in pixels. */
    class Builder(val context: Context) {
        var type: Int = 0
        var spacingStart: Int = 0
        var spacingEnd: Int = 0
        var spacingTop: Int = 0
        var spacingBottom: Int = 0

        /** Every item gets the start (or top) spacing; the last one also gets the end (or bottom) spacing. */
        inner class ItemDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                val isLast = position != RecyclerView.NO_POSITION && position == state.itemCount - 1
                if (type == 1) {
                    outRect.left = spacingStart
                    outRect.top = spacingTop
                    outRect.bottom = spacingBottom
                    if (isLast) outRect.right = spacingEnd
                } else {
                    outRect.left = spacingStart
                    outRect.right = spacingEnd
                    outRect.top = spacingTop
                    if (isLast) outRect.bottom = spacingBottom
                }
            }
        }
    }
}
