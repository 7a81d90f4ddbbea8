package com.oblelio.anixart

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import com.oblelio.anixart.databinding.FragmentSignInBinding
import com.oblelio.anixart.ui.activity.AuthActivity
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.activity.StartActivity
import com.oblelio.anixart.ui.fragment.auth.SignInFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import com.oblelio.anixart.ui.fragment.main.discover.DiscoverFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import java.io.File
import localserver.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start as a user meets it: the launcher, sign-in against the local server, the main screen on
 * its first tab. Also the README's start command: it saves a screenshot of the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var server: LocalServer

    @Before
    fun startServer() {
        server = LocalServer.start(File("stubs/server/seed.json"), 0)
        App.prefs.setApiUrl(server.baseUrl())
    }

    @After
    fun stopServer() = server.stop()

    /** Runs the main looper until the condition holds; the network answers on other threads. */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(25)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStartSignsInAndOpensTheMainScreenOnTheFeedTab() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val toAuth = shadowOf(start).nextStartedActivity
        assertEquals(AuthActivity::class.java.name, toAuth.component!!.className)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, toAuth).setup().get()
        val signIn = auth.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().single()
        val form = signIn.binding as FragmentSignInBinding
        form.loginEditText.setText("sora")
        form.passwordEditText.setText("sora-pass")
        form.signInButton.performClick()
        waitFor { shadowOf(auth).peekNextStartedActivity() != null }

        val restart = Robolectric.buildActivity(StartActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        val toMain: Intent = shadowOf(restart).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        waitFor { false }

        assertTrue(main.fragNavController.currentFrag is FeedFragment)

        val root = main.window.decorView
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        val file = File("target/start-main-screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Main screen screenshot: ${file.absolutePath}")

        // The other tabs open their own screens.
        main.binding.bottomNavigation.selectedItemId = R.id.tab_home
        waitFor { false }
        assertTrue(main.fragNavController.currentFrag is HomeFragment)
        main.binding.bottomNavigation.selectedItemId = R.id.tab_discover
        waitFor { false }
        assertTrue(main.fragNavController.currentFrag is DiscoverFragment)
    }

    @Test
    fun aDeepLinkOpensItsTargetAndBackReturnsToTheTab() {
        val link = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
            .putExtra("TYPE_VALUE", "DEEP_LINK_TYPE_ARTICLE")
            .putExtra("ID_VALUE", 1L)
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.fragNavController.currentFrag is ArticleFragment)

        main.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.fragNavController.currentFrag is FeedFragment)
    }

    @Test
    fun aDialogResultReachesThePageThatOpenedIt() {
        App.prefs.setToken("session")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        // The feed's blog-create dialog answers through the host, which hands it to the current page.
        assertTrue(main.onDialogResult(Intent(), "BLOG_CREATE_TAG", ""))
        assertFalse(main.onDialogResult(Intent(), "OTHER_TAG", ""))
    }
}
