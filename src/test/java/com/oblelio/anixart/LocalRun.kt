package com.oblelio.anixart

import android.content.Intent
import android.os.Looper
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.ListView
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.oblelio.anixart.ui.activity.MainActivity
import java.io.File
import localserver.LocalServer
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The local server in-process with the app pointed at it, for tests that run the app's screens. */
class LocalRun : ExternalResource() {
    lateinit var server: LocalServer

    override fun before() = start(File("stubs/server/seed.json"))

    /** Starts the server (again) on the given seed file. */
    fun start(seed: File) {
        if (::server.isInitialized) server.stop()
        server = LocalServer.start(seed, 0)
        App.prefs.setApiUrl(server.baseUrl())
    }

    override fun after() = server.stop()

    /** Opens a session for a seeded account (password `<login>-pass`) as a sign-in would. */
    fun signIn(login: String) {
        val form = FormBody.Builder().add("login", login).add("password", "$login-pass").build()
        val request = Request.Builder().url(server.baseUrl() + "auth/signIn").post(form).build()
        val answer = OkHttpClient().newCall(request).execute().use { jacksonObjectMapper().readTree(it.body!!.string()) }
        App.prefs.setToken(answer["profile_token"].asText())
        App.prefs.setProfileId(answer["profile"]["id"].asLong())
        App.prefs.setPrivilegeLevel(answer["profile"]["privilege_level"].asInt())
    }

    /** The last main screen opened, to recreate it as the system would. */
    lateinit var controller: ActivityController<MainActivity>

    /** The main screen, opened with a push notification's or shortcut's TYPE_VALUE and ID_VALUE when given. */
    fun main(type: String? = null, id: Long = 0L): MainActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        if (type != null) intent.putExtra("TYPE_VALUE", type).putExtra("ID_VALUE", id)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().get().also { shadowOf(Looper.getMainLooper()).idle() }
    }

    /** Taps the entry with this title in the popup menu shown last. */
    fun choose(title: String) {
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.let { it as? ListView ?: (it as ViewGroup).getChildAt(0) as ListView }
        val position = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).title == title }
        menu.performItemClick(null, position, menu.adapter.getItemId(position))
    }

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }
}
