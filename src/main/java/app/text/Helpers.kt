/*
 * Small extension helpers for float arithmetic, hash accumulation, string building, presenter keys
 * and null checks. Each is a single expression or a few calls, and those that hit a null they
 * cannot accept throw NullPointerException with the supplied expression text.
 */
package app.text

import android.widget.TextView

import com.oblelio.anixart.ui.fragment.main.preference.DataPreferenceFragment
import com.oblelio.anixart.utils.hide

import moxy.MvpDelegate

/**
 * Computes (this - scroll) * step + min, so 10f.scaleOffset(4f, 2f, 1f) gives (10 - 4) * 2 + 1 =
 * 13.
 */
fun Float.scaleOffset(scroll: Float, step: Float, min: Float): Float =
    minus(scroll).times(step).plus(min)

/**
 * The hash is added before multiplying, giving (acc + hash) * multiplier; Int overflow wraps
 * silently.
 */
fun Int.hashMixString(multiplier: Int, s: String): Int = plus(s.hashCode()).times(multiplier)

fun Int.hashMixList(multiplier: Int, s: List<*>): Int = plus(s.hashCode()).times(multiplier)

/**
 * The string goes before the char, so "a".appendChar('!', "b") yields "ab!".
 */
fun String.appendChar(c: Char, s: String): String = plus(s).plus(c)

fun String.concatWithInt(n: Int, suffix: String): String = "$this$n$suffix"

fun String.concatLong(n: Long): String = plus(n)

fun String.concat2(s: String): String = plus(s)

fun String.concatAll(a: String, b: String, c: String): String = plus(a).plus(b).plus(c)

/**
 * Mutates the receiver builder and returns its whole content, not just the appended parts.
 */
fun StringBuilder.appendIntAndString(n: Int, s: String): String {
    append(n)
    append(s)
    return toString()
}

fun StringBuilder.appendTwo(a: String, b: String): String {
    append(a)
    append(b)
    return toString()
}

/**
 * The delegate is only null-checked; the key itself is the class name followed by suffix.
 */
fun MvpDelegate<*>?.presenterKey(expression: String, clazz: Class<*>, suffix: String): String {
    if (this == null) throw NullPointerException("$expression must not be null")
    return clazz.name.plus(suffix)
}

fun String.newBuilder(n: Int, suffix: String): StringBuilder = StringBuilder().apply { append(this@newBuilder).append(n).append(suffix) }

inline fun DataPreferenceFragment.addStringResource(resId: Int, expression: String, list: ArrayList<String>) {
    val string: String? = getString(resId)
    list.add(string ?: throw NullPointerException("$expression must not be null"))
}

/**
 * A null receiver is rendered as the text "null" before s.
 */
fun Int?.setCountAndHide(s: String, name: TextView, count: TextView, countContainer: TextView) {
    name.setText("${this}$s")
    count.hide()
    countContainer.hide()
}

fun <T : Any> T?.isNotNull() = this != null
