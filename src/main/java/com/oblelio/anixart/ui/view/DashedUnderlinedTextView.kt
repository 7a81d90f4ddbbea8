package com.oblelio.anixart.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.oblelio.anixart.R

class DashedUnderlinedTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    val strokeWidth: Float
    val underlineOffset: Int
    val lineBounds: Rect // To hold the coordinates of each line
    val paint: Paint

    init {
        val density = context.resources.displayMetrics.density
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashedUnderlinedTextView, 0, 0)
        val mLineColor = typedArray.getColor(0, ContextCompat.getColor(context, R.color.dashColor))
        // The default of 2dp is converted to pixels. At density 3 that is 6 px.
        strokeWidth = typedArray.getDimension(2, 2 * density)
        // This is a plain pixel count, not scaled by density. It pushes the underline below each
        // line's bottom.
        underlineOffset = typedArray.getInteger(1, 2)
        typedArray.recycle()

        lineBounds = Rect()
        paint = Paint().apply {
            style = Paint.Style.STROKE
            color = mLineColor
            this.strokeWidth = this@DashedUnderlinedTextView.strokeWidth
            // Each dash is 5 px, followed by a 5 px gap.
            pathEffect = DashPathEffect(floatArrayOf(5f, 5f), 0f)
        }

        setLayerType(LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * Each line is underlined from its first character to the start of its last character plus the
     * first character's width. Example: start 0, last char at 200, first char 12 wide gives 0 to
     * 212.
     */
    override fun onDraw(canvas: Canvas) {
        val lineCount = lineCount
        val layout = layout

        // For each line, draw a line at the bottom
        for (i in 0 until lineCount) {
            // Get the coordinates of the current line
            val baseLine = getLineBounds(i, lineBounds) + underlineOffset

            // Get the start and end index of the current line
            val lineStart = layout.getLineStart(i)
            val lineEnd = layout.getLineEnd(i)

            // Measure width of the first character
            val firstCharWidth = layout.getPrimaryHorizontal(lineStart + 1) - layout.getPrimaryHorizontal(lineStart)
            // End of the line, taking the first character's width for the last one
            val lastCharWidth = layout.getPrimaryHorizontal(lineEnd - 1) + firstCharWidth

            // Draw the line
            canvas.drawLine(
                layout.getPrimaryHorizontal(lineStart),
                baseLine + strokeWidth,
                lastCharWidth,
                baseLine + strokeWidth,
                paint
            )
        }
        // The underline is drawn before the text, so the glyphs paint over it.
        super.onDraw(canvas)
    }
}
