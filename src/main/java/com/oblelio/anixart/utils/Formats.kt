/*
 * Formats counts and ratings as text with fixed US symbols, so the output does not follow the
 * device locale. Every count function reduces to formatCount and every rating function to
 * formatRating. Each call builds a new DecimalFormat, so no formatter is shared between calls or
 * threads.
 */
package com.oblelio.anixart.utils

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

// Counts are grouped by thousands with a space ("12 345"); ratings keep one decimal ("4.5").
private fun countFormat() = DecimalFormat("#,##0", DecimalFormatSymbols(Locale.US).apply { groupingSeparator = ' ' })

/**
 * DecimalFormat rounds half-even by default, so 4.25 gives "4.2" and 3 gives "3.0".
 */
private fun ratingFormat() = DecimalFormat("0.0", DecimalFormatSymbols(Locale.US))

fun formatCount(count: Long): String = countFormat().format(count)

fun formatNumber(count: Int): String = formatCount(count.toLong())

fun formatInt(count: Int): String = formatCount(count.toLong())

fun formatTotal(count: Long): String = formatCount(count)

/** A signed count: a vote sum such as "-3" or "1 204". */
fun formatDigits(value: Int): String = formatCount(value.toLong())

/**
 * Without JvmName, this extension and the top-level formatDigits(Int) would clash as the same
 * static method on the JVM.
 */
@JvmName("formatDigitsOf")
fun Int.formatDigits(): String = formatDigits(this)

fun formatRating(rating: Double): String = ratingFormat().format(rating)

@JvmName("formatRatingOf")
fun Double.formatRating(): String = formatRating(this)

fun formatNumber(rating: Double): String = formatRating(rating)

fun formatDouble(rating: Double): String = formatRating(rating)

fun formatDecimal(rating: Double): String = formatRating(rating)
