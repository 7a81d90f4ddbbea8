/*
 * A Robolectric test that runs App.onCreate with each stored NIGHT_MODE value and checks the
 * default night mode AppCompat ends up with. Stored value 7 has no mode of its own and expects the
 * follow-system mode.
 */
package com.oblelio.anixart

import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun theStoredNightModeIsAppliedAtStartAndAnUnknownOneFollowsTheSystem() {
        val app = RuntimeEnvironment.getApplication() as App
        val expected = mapOf(
            0 to AppCompatDelegate.MODE_NIGHT_NO,
            1 to AppCompatDelegate.MODE_NIGHT_YES,
            2 to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM,
            3 to AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY,
            7 to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        )
        for ((stored, mode) in expected) {
            // commit writes the value synchronously, so the next onCreate reads it.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("NIGHT_MODE", stored).commit()
            app.onCreate()
            // The message names the stored value, so a failure shows which entry broke.
            assertEquals("NIGHT_MODE $stored", mode, AppCompatDelegate.getDefaultNightMode())
        }
    }
}
