/*
 * A text span that runs the given lambda when tapped and draws as a link without an underline.
 */
package com.oblelio.anixart.ui

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class CustomClickableSpan(
    val action: () -> Unit
) : ClickableSpan() {
    override fun onClick(widget: View) {
        action()
    }

    override fun updateDrawState(textPaint: TextPaint) {
        // Calling super first keeps the default link colour before the underline is switched off.
        super.updateDrawState(textPaint)
        textPaint.isUnderlineText = false
    }
}
