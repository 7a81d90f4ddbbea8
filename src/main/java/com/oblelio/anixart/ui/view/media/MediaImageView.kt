/*
 * An image view that sizes itself from an aspect ratio and shows a shimmer placeholder in its
 * parent frame while an image loads. onFinishInflate looks up the shimmer once. load stores the
 * ratio, starts the shimmer and hides it in the load callback. onMeasure reads the stored ratio,
 * so the ratio has to be set before the next layout pass to take effect.
 */
package com.oblelio.anixart.ui.view.media

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.facebook.shimmer.ShimmerFrameLayout
import com.oblelio.anixart.R
import com.oblelio.anixart.utils.loadImage
import kotlin.math.roundToInt

/**
 * Image view with shimmer placeholder and aspect-ratio-aware measurement.
 * The shimmer is shown while an image loads via [load].
 */
open class MediaImageView(context: Context, attrs: AttributeSet) : AppCompatImageView(context, attrs) {

    var shimmer: ShimmerFrameLayout? = null
    var aspectRatio: Float = 1f

    fun load(width: Int, height: Int, url: String) {
        // The ratio is width over height, e.g. 1920×1080 gives about 1.78, which onMeasure uses on
        // the next measure.
        aspectRatio = width.toFloat() / height.toFloat()
        shimmer?.startShimmer()
        shimmer?.visibility = VISIBLE
        // The callback's argument is ignored here, so the shimmer is stopped and hidden whatever
        // the load reports.
        loadImage(url, this, width = width, height = height) {
            shimmer?.stopShimmer()
            shimmer?.visibility = GONE
        }
    }

    final override fun onFinishInflate() {
        super.onFinishInflate()
        // A shimmer is found only when the parent is a FrameLayout holding a shimmerLayout child;
        // otherwise it stays null and the shimmer calls do nothing.
        val parentFrame = parent as? FrameLayout
        shimmer = parentFrame?.findViewById(R.id.shimmerLayout)
    }

    // Override to scale depending on aspect ratio + width
    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        val maxHeight = MeasureSpec.getSize(heightMeasureSpec) - paddingTop - paddingBottom

        var resultWidthSpec = widthMeasureSpec
        var resultHeightSpec = heightMeasureSpec

        // The size is only rewritten when the width is fixed and the height is free; otherwise
        // both specs pass through unchanged.
        if (mode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
            // For example, a width of 1000 and a ratio of 2 give 500. A positive height bound then
            // caps it, while a zero size, as with an unspecified height, is ignored.
            var resolvedHeight = (maxWidth.toFloat() / aspectRatio).roundToInt()
            if (maxHeight > 0 && resolvedHeight > maxHeight) resolvedHeight = maxHeight

            val maxDp = 400f
            val density = Resources.getSystem().displayMetrics.density
            // The height is capped at 400dp in pixels, e.g. 1100 at density 2.75.
            if (resolvedHeight >= (maxDp * density).toInt()) {
                resolvedHeight = (maxDp * density).toInt()
            }

            // The width is recomputed from the capped height to keep the ratio. For example, 1100
            // at a ratio of 0.5 gives 550, narrower than the width offered.
            val resolvedWidth = (resolvedHeight * aspectRatio).roundToInt()

            resultWidthSpec = MeasureSpec.makeMeasureSpec(resolvedWidth + paddingLeft + paddingRight, MeasureSpec.EXACTLY)
            resultHeightSpec = MeasureSpec.makeMeasureSpec(resolvedHeight + paddingTop + paddingBottom, MeasureSpec.EXACTLY)
        }

        super.onMeasure(resultWidthSpec, resultHeightSpec)
    }

}
