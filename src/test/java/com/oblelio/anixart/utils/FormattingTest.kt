/*
 * Checks three text and time helpers on fixed inputs: StringUtils.ellipsize against a length
 * limit, Time.durationFormat around the hour boundary, and Time.isYesterday and isToday around
 * midnight in the default time zone.
 */
package com.oblelio.anixart.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class FormattingTest {

    @Test
    fun ellipsizeCutsLongTextToFitWithTheEllipsisAndLeavesShortTextAlone() {
        // Twelve characters over a limit of 10 come back as the first 7 plus the ellipsis
        // character; text within the limit comes back unchanged.
        assertEquals("abcdefg\u2026", StringUtils.ellipsize(10, "abcdefghijkl"))
        assertEquals("short", StringUtils.ellipsize(10, "short"))
    }

    @Test
    fun durationShowsHoursOnlyFromAnHourUp() {
        // 65 seconds gives 1:05 with no hour field; 3725 seconds is 1 hour, 2 minutes and 5
        // seconds, so the hour field appears.
        assertEquals("1:05", Time.durationFormat(null, 65))
        assertEquals("1:02:05", Time.durationFormat(null, 3725))
    }

    @Test
    fun yesterdayFollowsTheCalendarDayNotTwentyFourHours() {
        // now is half past midnight local time, so one hour earlier is 23:30 and twenty hours
        // earlier is 04:30, both on the previous calendar day.
        val calendar = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 10, 0, 30, 0) }
        val now = calendar.timeInMillis / 1000
        val lateYesterday = now - 60 * 60
        val earlyYesterday = now - 20 * 60 * 60
        assertTrue(Time.isYesterday(now, lateYesterday))
        assertTrue(Time.isYesterday(now, earlyYesterday))
        assertFalse(Time.isToday(now, lateYesterday))
        // Two days back is not yesterday.
        assertFalse(Time.isYesterday(now, now - 2 * 24 * 60 * 60))
    }
}
