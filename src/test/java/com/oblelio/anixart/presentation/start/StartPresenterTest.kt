/*
 * Checks StartPresenter's routing: with no token it asks the view for the auth screen, and with
 * one it passes the route and target id to showMain. The start helper builds a fresh presenter
 * over the same Prefs each time, so the token set between calls decides the route, and calls
 * records each view command as a string, in order.
 */
package com.oblelio.anixart.presentation.start

import android.app.Application

import com.oblelio.anixart.Prefs
import com.oblelio.anixart.repository.AuthRepository

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StartPresenterTest {
    private val calls = mutableListOf<String>()

    private val view = object : StartView {
        override fun showAuth() {
            calls += "auth"
        }

        override fun showMain(route: String, targetId: Long?) {
            calls += "main $route $targetId"
        }
    }

    private fun start(prefs: Prefs, route: String?, targetId: Long?) {
        val presenter = StartPresenter(AuthRepository().also { it.prefs = prefs }, prefs)
        presenter.attachView(view)
        presenter.onStart(route, targetId)
    }

    @Test
    fun aSignedOutUserGoesToSignInAndASignedInOneToTheDeepLinkTarget() {
        val prefs = Prefs(RuntimeEnvironment.getApplication())

        start(prefs, "DEEP_LINK_TYPE_RELEASE", 42L)
        prefs.setToken("session")
        start(prefs, "DEEP_LINK_TYPE_RELEASE", 42L)
        start(prefs, null, null)

        // A null route reaches showMain as an empty string while a null target stays null, hence
        // the two spaces in the last entry.
        assertEquals(listOf("auth", "main DEEP_LINK_TYPE_RELEASE 42", "main  null"), calls)
    }
}
