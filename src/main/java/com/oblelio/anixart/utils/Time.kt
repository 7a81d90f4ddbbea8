/*
 * Formats Unix-second timestamps with Russian month names. Every overload that takes a Context
 * ignores it and delegates to format(context, timestamp), which picks a pattern by how close the
 * timestamp is to now. The other overloads delegate to format(timestamp, pattern). Day and year
 * checks build a Calendar in the device's default time zone for each side and compare its fields.
 */
package com.oblelio.anixart.utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Timestamps are Unix seconds, as the server sends them.
 */
object Time {
    /**
     * Month names come out in Russian whatever the device's language is, because every
     * SimpleDateFormat here is built with this locale.
     */
    @JvmStatic
    val timeLocal: Locale = Locale("ru")

    /**
     * The seconds are multiplied by 1000 because Date takes milliseconds. The text follows the
     * device's default time zone.
     */
    @JvmStatic
    fun format(timestamp: Long, pattern: String = "d MMM yyyy"): String =
        SimpleDateFormat(pattern, timeLocal).format(Date(timestamp * 1000))

    /**
     * Today shows the time only, this year the day and month, older dates the year as well.
     */
    @JvmStatic
    fun format(context: Context?, timestamp: Long): String {
        // This is in seconds so it compares like for like with the timestamp. The context is never
        // read.
        val now = System.currentTimeMillis() / 1000
        return when {
            // Today is tested before same year because a timestamp from today is also from this
            // year and would otherwise get the date pattern.
            isToday(now, timestamp) -> format(timestamp, "HH:mm")
            isSameYear(now, timestamp) -> format(timestamp, "d MMM, HH:mm")
            else -> format(timestamp, "d MMM yyyy")
        }
    }

    @JvmStatic
    fun formatDate(context: Context?, timestamp: Long): String = format(context, timestamp)

    @JvmStatic
    fun formatDate(timestamp: Long, pattern: String = "d MMM yyyy"): String = format(timestamp, pattern)

    /**
     * Only the year decides the pattern, so a timestamp from last December uses otherYearPattern
     * even if it is a day old.
     */
    @JvmStatic
    fun formatDate(timestamp: Long, thisYearPattern: String, otherYearPattern: String): String {
        val now = System.currentTimeMillis() / 1000
        return format(timestamp, if (isSameYear(now, timestamp)) thisYearPattern else otherYearPattern)
    }

    @JvmStatic
    fun formatTime(context: Context, timestamp: Long): String = format(context, timestamp)

    @JvmStatic
    fun formatTimestamp(context: Context?, timestamp: Long): String = format(context, timestamp)

    @JvmStatic
    fun formatTimestamp(timestamp: Long, pattern: String): String = format(timestamp, pattern)

    @JvmStatic
    fun formatLastSeen(context: Context?, timestamp: Long): String = format(context, timestamp)

    /**
     * Seconds as m:ss, or h:mm:ss from an hour up.
     */
    @JvmStatic
    fun durationFormat(context: Context?, duration: Long): String {
        // For example, 3725 gives 1 hour, 2 minutes and 5 seconds, which is "1:02:05", while 125
        // gives "2:05".
        val hours = duration / 3600
        val minutes = duration % 3600 / 60
        val seconds = duration % 60
        return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
        else String.format(Locale.US, "%d:%02d", minutes, seconds)
    }

    @JvmStatic
    fun isSameDay(first: Long, second: Long): Boolean {
        val a = calendar(first)
        val b = calendar(second)
        // Both fields are compared because DAY_OF_YEAR alone repeats every year.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isSameYear(first: Long, second: Long): Boolean =
        calendar(first).get(Calendar.YEAR) == calendar(second).get(Calendar.YEAR)

    @JvmStatic
    fun isToday(now: Long, timestamp: Long): Boolean = isSameDay(now, timestamp)

    /**
     * Checks against the moment exactly 86400 seconds before now.
     */
    @JvmStatic
    fun isYesterday(now: Long, timestamp: Long): Boolean = isSameDay(now - 24 * 60 * 60, timestamp)

    /**
     * A fresh Calendar is made on each call, so there is no shared mutable state.
     */
    private fun calendar(timestamp: Long): Calendar =
        Calendar.getInstance().apply { timeInMillis = timestamp * 1000 }
}
