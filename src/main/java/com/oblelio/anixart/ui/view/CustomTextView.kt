package com.oblelio.anixart.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import kotlin.math.ceil

class CustomTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs, 0) {
    // Shrinks a wrapped text to the width of its widest line
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        // A parent's EXACTLY width must be kept, so the view shrinks only under AT_MOST or
        // UNSPECIFIED.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            val layout = layout
            val lineCount = layout.lineCount
            if (lineCount > 1) {
                var maxLineWidth = 0f
                for (i in 0 until lineCount) {
                    maxLineWidth = maxOf(maxLineWidth, layout.getLineWidth(i))
                }

                val newWidth = ceil(maxLineWidth.toDouble()).toInt() + compoundPaddingLeft + compoundPaddingRight
                // Example: lines of 180.4 and 120 px in a 300 px view give 181 plus the compound
                // padding. Measuring again with AT_MOST that width keeps every line's wrapping.
                if (newWidth < measuredWidth) {
                    val finalWidthMeasureSpec = View.MeasureSpec.makeMeasureSpec(newWidth, View.MeasureSpec.AT_MOST)
                    super.onMeasure(finalWidthMeasureSpec, heightMeasureSpec)
                }
            }
        }
    }
}
