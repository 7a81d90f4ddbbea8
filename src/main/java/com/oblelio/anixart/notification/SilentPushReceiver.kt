/*
 * Reads a JSON payload extra and, for silent pushes of type 1, stores a new API URL and alternate
 * URL in preferences. Each URL is saved only if it passes both the URLUtil and WEB_URL checks, and
 * the two are handled independently.
 */
package com.oblelio.anixart.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Patterns
import android.webkit.URLUtil

import com.google.gson.Gson
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.database.entity.notification.SilentPush
import com.oblelio.anixart.database.entity.notification.silent.ApiSilentPush

class SilentPushReceiver : BroadcastReceiver() {
    lateinit var prefs: Prefs

    override fun onReceive(context: Context, intent: Intent) {
        val payload = intent.getStringExtra(".extra.payload")

        // A receiver is no Hilt entry point, so it reads the preferences itself.
        prefs = Prefs(context)
        try {
            // A missing extra makes Gson return null, so reading type throws; that error, like any
            // parse failure, is swallowed by the catch below.
            val push = Gson().fromJson(payload, SilentPush::class.java)
            if (push.type == 1) {
                val apiPush =
                    Gson().fromJson(payload, ApiSilentPush::class.java)
                val hasUrl = URLUtil.isValidUrl(apiPush.apiUrl) && Patterns.WEB_URL.matcher(
                    apiPush.apiUrl
                ).matches()
                val hasAltUrl =
                    URLUtil.isValidUrl(apiPush.apiAltUrl) && Patterns.WEB_URL.matcher(apiPush.apiAltUrl)
                        .matches()

                if (hasUrl) {
                    prefs.setApiUrl(apiPush.apiUrl)
                }

                if (hasAltUrl) {
                    // The alternate URL is written straight under the "API_ALT_URL" key rather
                    // than through a Prefs setter.
                    prefs.preferences.edit().putString("API_ALT_URL", apiPush.apiAltUrl).apply()
                }
            }
        } catch (ignore: Exception) {
        }
    }
}
