package com.oblelio.anixart.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.Patterns
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.oblelio.anixart.R
import com.oblelio.anixart.ui.CustomClickableSpan
import com.oblelio.anixart.ui.CustomLinkMovementMethod
import com.oblelio.anixart.ui.UrlDataSpan
import java.util.regex.Pattern

object UrlUtils {
    /**
     * Makes every web address in text a link that opens it, in colorRes. The flag word the callers
     * pass along is not read.
     */
    @JvmStatic
    fun linkify(context: Context, text: CharSequence, flags: Int = 0, @ColorRes colorRes: Int = R.color.link_color): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        builder.linkMatches(
            Patterns.WEB_URL,
            { url -> CustomClickableSpan { Common.openUrl(context, withScheme(url)) } },
            { ForegroundColorSpan(ContextCompat.getColor(context, colorRes)) },
            wholeMatch = true
        )
        return builder
    }

    /** Gives the links a text already holds (from HTML) the link colour and the copy marker. */
    @JvmStatic
    fun applyLinksStyle(context: Context, text: Spannable, flags: Int = 0, @ColorRes colorRes: Int = R.color.link_color): SpannableStringBuilder {
        val builder = SpannableStringBuilder(text)
        for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            builder.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(UrlDataSpan(span.url), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }

    /** Lets the links of a text view take taps (and long presses to copy). */
    @JvmStatic
    fun enableLinks(textView: TextView) {
        textView.movementMethod = CustomLinkMovementMethod.getInstance(null)
    }

    private fun withScheme(url: String) = if (url.contains("://")) url else "https://$url"
}

/**
 * Puts clickSpan(match) and styleSpan() on every match of pattern; the match handed over is the
 * first group where the pattern has one (a hashtag's name without '#'), else the whole match.
 */
fun Spannable.linkMatches(
    pattern: Pattern,
    clickSpan: (String) -> Any,
    styleSpan: () -> Any,
    wholeMatch: Boolean = false
) {
    val matcher = pattern.matcher(this)
    while (matcher.find()) {
        val match = if (!wholeMatch && matcher.groupCount() > 0) matcher.group(1) ?: matcher.group() else matcher.group()
        setSpan(clickSpan(match), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setSpan(styleSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (wholeMatch) setSpan(UrlDataSpan(matcher.group()), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

fun Spannable.spanPattern(pattern: Pattern, clickSpan: (String) -> Any, styleSpan: () -> Any) =
    linkMatches(pattern, clickSpan, styleSpan)

/** Puts span() on every match of pattern, e.g. a background behind a search query. */
fun Spannable.highlightMatches(pattern: Pattern, span: () -> Any) {
    val matcher = pattern.matcher(this)
    while (matcher.find()) {
        setSpan(span(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
