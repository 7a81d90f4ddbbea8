/*
 * Converts dp to pixels and resolves theme colour attributes. All the colour helpers below end in
 * themeColor(context, attr), whatever name the caller uses.
 */
package com.oblelio.anixart.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import kotlin.math.roundToInt

object Views {
    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 2.625 is 26.25, which gives 26.
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density).roundToInt()
}

fun Context.dpToPx(dp: Int): Int = Views.dpToPx(this, dp.toFloat())

fun View.dp(dp: Int): Int = context.dpToPx(dp)

/** The colour a theme attribute (R.attr.primaryTextColor and the like) resolves to. */
fun themeColor(context: Context, @AttrRes attr: Int): Int {
    val value = TypedValue()
    context.theme.resolveAttribute(attr, value, true)
    // A nonzero resourceId means the attribute points to a colour resource, so that resource is
    // loaded. Otherwise data holds the colour value itself.
    return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
}

@JvmName("contextThemeColor")
fun Context.themeColor(@AttrRes attr: Int): Int = themeColor(this, attr)

fun View.themeColor(@AttrRes attr: Int): Int = themeColor(context, attr)

// The same lookup under the names the callers use.
@JvmName("viewAttrColor")
fun View.getAttrColor(@AttrRes attr: Int): Int = themeColor(context, attr)

fun getAttrColor(view: View, @AttrRes attr: Int): Int = view.getAttrColor(attr)

@JvmName("viewThemeColor")
fun View.getThemeColor(@AttrRes attr: Int): Int = themeColor(context, attr)

fun getThemeColor(view: View, @AttrRes attr: Int): Int = view.getThemeColor(attr)

fun View.resolveColor(@AttrRes attr: Int): Int = themeColor(context, attr)

fun View.resolveColorAttr(@AttrRes attr: Int): Int = themeColor(context, attr)

fun View.resolveAttrColor(@AttrRes attr: Int): Int = themeColor(context, attr)

fun View.getColorFromAttr(@AttrRes attr: Int): Int = themeColor(context, attr)

/** Gives the view the theme's borderless ripple as its foreground. */
fun applyRipple(view: View) {
    val value = TypedValue()
    view.context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)
    // When the attribute does not resolve, the view keeps its current foreground.
    if (value.resourceId != 0) view.foreground = view.context.getDrawable(value.resourceId)
}
