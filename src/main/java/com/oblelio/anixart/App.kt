/*
 * Sets up app-wide services when the process starts. It gives Paper the application context,
 * initializes Firebase, activates AppMetrica analytics with activity auto-tracking and AppMetrica
 * push, and creates the shared Prefs. It then applies the stored night mode. The companion's prefs
 * is lateinit, so it can only be read after onCreate has assigned it. info and error write to
 * Logcat under the tag "App".
 */
package com.oblelio.anixart

import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.airbnb.epoxy.Carousel
import com.google.firebase.FirebaseApp
import com.oblelio.anixart.utils.paper.Paper
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import io.appmetrica.analytics.push.AppMetricaPush

class App : com.oblelio.anixart.Hilt_App() {

    companion object {
        lateinit var prefs: Prefs

        fun info(message: String) {
            Log.i("App", message)
        }

        fun error(t: Throwable, message: String) {
            Log.e("App", message, t)
        }
    }

    override fun onCreate() {
        super.onCreate()
        Paper.context = applicationContext
        FirebaseApp.initializeApp(this)

        val config = AppMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
            .build()
        AppMetrica.activate(applicationContext, config)
        AppMetrica.enableActivityAutoTracking(this)
        AppMetricaPush.activate(applicationContext)
        prefs = Prefs(this)

        //Set default mode
        val defaultNightMode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) 2 else 0
        // The stored NIGHT_MODE int maps 0..3 to off, on, follow system and auto battery, and any
        // other value falls back to follow system. When nothing is stored, the default is 2
        // (follow system) on Android 10 (Q) and newer, and 0 (off) below it. prefs must be
        // assigned before this read.
        AppCompatDelegate.setDefaultNightMode(
            when (prefs.preferences.getInt("NIGHT_MODE", defaultNightMode)) {
                0 -> AppCompatDelegate.MODE_NIGHT_NO
                1 -> AppCompatDelegate.MODE_NIGHT_YES
                2 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                3 -> AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )

        // Passing null removes the default snap behaviour from every Epoxy Carousel.
        Carousel.setDefaultGlobalSnapHelperFactory(null)
    }
}
