/*
 * Drives the app in Robolectric against the server that LocalRun provides: launcher to sign-in to
 * main screen, then a deep link, then a dialog result. Activities are chained by taking each
 * started intent from the previous activity's shadow and building the next one from it. The first
 * test also draws the main screen's decor view into a bitmap and writes it as a PNG.
 */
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
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/**
 * The start as a user meets it: the launcher, sign-in against the local server, the main screen on
 * its first tab. Also the README's start command: it saves a screenshot of the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Provides the waitFor, signIn, main and server that the tests here use.
     */
    @get:Rule
    val run = LocalRun()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theStartSignsInAndOpensTheMainScreenOnTheFeedTab() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val toAuth = shadowOf(start).nextStartedActivity
        // component!! throws if the launcher's intent names no explicit class.
        assertEquals(AuthActivity::class.java.name, toAuth.component!!.className)

        val auth = Robolectric.buildActivity(AuthActivity::class.java, toAuth).setup().get()
        val signIn = auth.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().single()
        val form = signIn.binding as FragmentSignInBinding
        form.loginEditText.setText("sora")
        form.passwordEditText.setText("sora-pass")
        // performClick calls the listener directly, without touch dispatch.
        form.signInButton.performClick()
        // Sign-in is done once the auth screen starts its next activity.
        run.waitFor { shadowOf(auth).peekNextStartedActivity() != null }

        // After sign-in the launcher runs again, and its next intent opens the main screen.
        val restart = Robolectric.buildActivity(StartActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        val toMain: Intent = shadowOf(restart).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        // The condition never holds, so the main screen's first loads get the whole wait.
        run.waitFor { false }

        assertTrue(main.fragNavController.currentFrag is FeedFragment)

        val root = main.window.decorView
        // Bitmap.createBitmap throws on a zero width or height, so each side is at least 1 px even
        // if the window has not been laid out.
        val shot = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        // The relative path resolves against the test's working directory.
        val file = File("target/start-main-screen.png")
        file.outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Main screen screenshot: ${file.absolutePath}")

        // The other tabs open their own screens.
        main.binding.bottomNavigation.selectedItemId = R.id.tab_home
        run.waitFor { false }
        assertTrue(main.fragNavController.currentFrag is HomeFragment)
        main.binding.bottomNavigation.selectedItemId = R.id.tab_discover
        run.waitFor { false }
        assertTrue(main.fragNavController.currentFrag is DiscoverFragment)
    }

    @Test
    fun aDeepLinkOpensItsTargetAndBackReturnsToTheTab() {
        // The main screen opened with the article deep link and id 1 lands on ArticleFragment;
        // back must then return to the feed, the first tab.
        val main = run.main("DEEP_LINK_TYPE_ARTICLE", 1L)
        assertTrue(main.fragNavController.currentFrag is ArticleFragment)

        main.onBackPressedDispatcher.onBackPressed()
        // Idling runs the pending fragment transaction before the page is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.fragNavController.currentFrag is FeedFragment)
    }

    @Test
    fun aDialogResultReachesThePageThatOpenedIt() {
        run.signIn("sora")
        val main = run.main()

        // The feed's blog-create dialog answers through the host, which hands it to the current page;
        // the page creates the viewer's blog.
        assertTrue(main.onDialogResult(Intent(), "BLOG_CREATE_TAG", ""))
        // An unknown tag is not handled and returns false.
        assertFalse(main.onDialogResult(Intent(), "OTHER_TAG", ""))
        // The toast appears only after the server has answered, so the wait comes before reading
        // it.
        run.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.blog_create_success), ShadowToast.getTextOfLatestToast())
        // Asks the server directly for profile 1 with the stored token, so the check does not rest
        // on what the app shows.
        val blog = Request.Builder().url(run.server.baseUrl() + "channel/profile/1?token=" + App.prefs.getToken()).build()
        val answer = OkHttpClient().newCall(blog).execute().use { it.body!!.string() }
        // Passing the body as the message shows the whole answer if the check fails.
        assertTrue(answer, answer.contains("\"is_blog\":true"))
    }
}
