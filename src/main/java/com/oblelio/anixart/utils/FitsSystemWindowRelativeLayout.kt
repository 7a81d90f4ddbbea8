package com.oblelio.anixart.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.graphics.Insets

/**
 * A RelativeLayout that keeps its content clear of the system bars and the display cutout by
 * taking their insets as padding.
 */
class FitsSystemWindowRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    fun applyInsets(insets: Insets) {
        setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }
}
