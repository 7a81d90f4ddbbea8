package com.oblelio.anixart.utils

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing around list items, in pixels.
 */
class Decoration {
    class Builder(val context: Context) {
        /** 1: the items stand in a row, the one layout the app spaces this way. */
        var type = 1
        var spacingStart = 0
        var spacingEnd = 0
        var spacingTop = 0

        /**
         * Every item gets the start and top spacing; the last one also gets the end spacing.
         */
        inner class ItemDecoration : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildAdapterPosition(view)
                outRect.left = spacingStart
                outRect.top = spacingTop
                outRect.right = if (position == state.itemCount - 1) spacingEnd else 0
            }
        }
    }
}
