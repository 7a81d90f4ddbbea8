/*
 * Text view that turns inline tags of the form [src=name/] into the drawable resource with that
 * name, tinted with the theme's icon colour and sized to one line height. For each match, setText
 * first clears ImageSpans already inside the tag, then resolves and tints the drawable, and then
 * spans the tag's characters with a CenteredImageSpan. The result is always stored as SPANNABLE.
 */
package com.oblelio.anixart.ui.view

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.graphics.drawable.DrawableCompat
import com.oblelio.anixart.R
import com.oblelio.anixart.utils.CenteredImageSpan
import com.oblelio.anixart.utils.themeColor
import java.util.regex.Pattern

class TextViewWithImages(context: Context, attrs: AttributeSet?) :
    AppCompatTextView(context, attrs) {

    // Replaces [src=name/] tags with the tinted drawable of that name
    override fun setText(text: CharSequence, type: BufferType) {
        val context = context
        val targetSize = lineHeight.toFloat()
        val builder = spannableFactory.newSpannable(text)
        val matcher =
            Pattern.compile("\\Q[src=\\E([a-zA-Z0-9_]+?)\\Q/]\\E").matcher(builder)
        while (matcher.find()) {
            var ok = true
            // If an existing ImageSpan reaches outside the tag, the tag is marked not ok and gets
            // no new span, though its drawable is still looked up.
            for (ss in builder.getSpans(matcher.start(), matcher.end(), ImageSpan::class.java)) {
                if (builder.getSpanStart(ss) < matcher.start() ||
                    builder.getSpanEnd(ss) > matcher.end()
                ) {
                    ok = false
                    break
                } else builder.removeSpan(ss)
            }

            var srcName =
                builder.subSequence(matcher.start(1), matcher.end(1)).toString()
            var st = 0
            var endIdx = srcName.length - 1
            var startFound = false
            while (st <= endIdx) {
                val idx = if (!startFound) st else endIdx
                val cond = srcName[idx] <= ' '
                if (!startFound) {
                    if (!cond) {
                        startFound = true
                    } else {
                        st++
                    }
                } else {
                    if (!cond) {
                        break
                    } else {
                        endIdx--
                    }
                }
            }
            val len = endIdx + 1

            srcName = srcName.substring(st, len)
            // An unknown name yields id 0, and getDrawable then throws instead of skipping the
            // tag.
            val id = context.resources.getIdentifier(
                srcName,
                "drawable",
                context.packageName
            )
            val d = context.resources.getDrawable(id)
            DrawableCompat.setTint(d, themeColor(context, R.attr.iconTintColor))

            // For a 42 px line height, the icon gets 42×42 px bounds.
            val size = targetSize.toInt()

            d.setBounds(0, 0, size, size)
            if (ok) {
                val span = CenteredImageSpan(d)
                builder.setSpan(
                    span,
                    matcher.start(),
                    matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        super.setText(builder, BufferType.SPANNABLE)
    }

    companion object {
        val spannableFactory: Spannable.Factory =
            Spannable.Factory.getInstance()
    }
}
