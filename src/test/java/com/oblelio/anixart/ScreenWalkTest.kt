/*
 * Walks the app by touch from the launcher through sign-in, every bottom tab and one feed article,
 * and after each screen settles it notes layout faults instead of failing at once. check walks the
 * window's view tree depth first. seen clips a view's screen rectangle through each parent, and
 * scrolled excuses off-screen views held by a scrolling container. reached presses the middle of
 * the clipped part and asks whether the view or a child went pressed. tap uses the same clipping
 * to send a down and an up. All faults gather in one list, compared with empty at the end, so one
 * run reports every screen.
 */
package com.oblelio.anixart

import android.app.Activity
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.oblelio.anixart.databinding.FragmentSignInBinding
import com.oblelio.anixart.ui.activity.AuthActivity
import com.oblelio.anixart.ui.activity.MainActivity
import com.oblelio.anixart.ui.activity.StartActivity
import com.oblelio.anixart.ui.fragment.auth.SignInFragment
import com.oblelio.anixart.ui.fragment.main.articles.ArticleFragment
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The way in from the start by touch on a 360 by 740 dp phone: on each screen every control that the code
 * listens to, and every text it shows, has a size, lies on the screen and is the view a touch on it reaches.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenWalkTest {
    @get:Rule
    val run = LocalRun()

    /**
     * Filled by check across all screens; a fault never stops the walk, so the final assertion
     * lists every fault at once.
     */
    private val faults = mutableListOf<String>()

    @Test
    fun eachScreenFromTheStartShowsItsControlsWhereATouchReachesThem() {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // nextStartedActivity takes the intent the launcher started, so each screen is built from
        // the intent the previous one really sent.
        val auth = Robolectric.buildActivity(AuthActivity::class.java, shadowOf(start).nextStartedActivity).setup().get()
        check("sign-in", auth)
        // single() throws if the sign-in screen holds no SignInFragment or more than one.
        val form = auth.supportFragmentManager.fragments.filterIsInstance<SignInFragment>().single().binding as FragmentSignInBinding
        form.loginEditText.setText("sora")
        form.passwordEditText.setText("sora-pass")
        // Goes through real touch dispatch rather than performClick, so a covered or clipped
        // button fails here.
        tap(auth, form.signInButton)
        // peekNextStartedActivity leaves the intent in place for the line below to take.
        run.waitFor { shadowOf(auth).peekNextStartedActivity() != null }

        // After sign-in the launcher runs again, and its own next intent leads to the main screen.
        val restart = Robolectric.buildActivity(StartActivity::class.java, shadowOf(auth).nextStartedActivity).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(restart).nextStartedActivity).setup().get()
        // Each tab is tapped and then checked under its resource entry name, so faults read like
        // "tab_feed: votes is 0 px".
        for (tab in listOf(R.id.tab_feed, R.id.tab_home, R.id.tab_discover, R.id.tab_bookmarks, R.id.tab_profile)) {
            tap(main, main.findViewById(tab))
            // The condition never holds, so waitFor runs to its own limit, which gives the tab's
            // loading that time before the check.
            run.waitFor { false }
            check(main.resources.getResourceEntryName(tab), main)
        }

        // A row of the feed opens its article.
        tap(main, main.findViewById(R.id.tab_feed))
        run.waitFor { false }
        // The feed's list is looked up in the current page's own view, not in the activity, since
        // pages are swapped in by fragNavController.
        val feed = main.fragNavController.currentFrag!!.requireView().findViewById<ViewGroup>(R.id.recyclerView)
        // Picks the first laid-out row that holds a votes view; first() throws if no such row is
        // on screen.
        tap(main, (0 until feed.childCount).map { feed.getChildAt(it) }.first { it.findViewById<View>(R.id.votes) != null })
        run.waitFor { false }
        assertTrue(main.fragNavController.currentFrag is ArticleFragment)
        check("article", main)

        // Comparing the joined text with "" makes a failure print every noted fault, one per line.
        assertEquals("", faults.joinToString("\n"))
    }

    /** Notes each listened-to control or shown text of the window that is 0 px, off the screen or not reached by a touch. */
    private fun check(screen: String, activity: Activity) {
        val root = activity.window.decorView
        fun walk(view: View) {
            // A view that is not VISIBLE is skipped together with its whole subtree.
            if (view.visibility != View.VISIBLE) return
            // Any view with a click listener counts as a control, and so does every EditText, even
            // one without a listener.
            val control = view.hasOnClickListeners() || view is EditText
            val text = view is TextView && view !is EditText && view.text.isNotBlank()
            // A view without an id makes getResourceEntryName throw, so the class's simple name is
            // used instead.
            val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
            if ((control || text) && (view.width == 0 || view.height == 0)) {
                faults.add("$screen: $name is 0 px")
                // Returning here skips the children of a zero-size view, so one fault is noted for
                // the whole subtree.
                return
            }
            val seen = seen(view)
            // Being off the screen is only a fault outside scrolling containers, and only a
            // control with some visible part is test-pressed.
            if ((control || text) && seen.isEmpty && !scrolled(view)) faults.add("$screen: $name is off the screen")
            else if (control && !seen.isEmpty && !reached(root, view, seen)) faults.add("$screen: a touch on $name reaches another view")
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
    }

    /** The part of the view on the screen that no parent cuts off. */
    private fun seen(view: View): Rect {
        // Example: a view at (0, 700, 360, 800) under a parent at (0, 0, 360, 740) is cut to (0,
        // 700, 360, 740).
        val seen = bounds(view)
        var parent = view.parent
        while (parent is View) {
            // intersect returns false when the two rectangles do not overlap; the empty Rect
            // returned then counts as off the screen in check.
            if (!seen.intersect(bounds(parent))) return Rect()
            parent = parent.parent
        }
        return seen
    }

    private fun bounds(view: View): Rect {
        // getLocationOnScreen includes the parents' offsets and scroll, so rectangles from
        // different views compare in one space.
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return Rect(at[0], at[1], at[0] + view.width, at[1] + view.height)
    }

    /** Whether a scrolling parent holds the view, so that it may lie outside the screen till scrolled to. */
    private fun scrolled(view: View): Boolean {
        var parent = view.parent
        while (parent is View) {
            // Only these four container types count; the chain is followed all the way up to the
            // root.
            if (parent is RecyclerView || parent is ScrollView || parent is NestedScrollView || parent is HorizontalScrollView) return true
            parent = parent.parent
        }
        return false
    }

    /** Puts a finger down on the middle of the seen part and lifts it off again with a cancel. */
    private fun reached(root: View, view: View, seen: Rect): Boolean {
        // dispatchTouchEvent on the root takes coordinates relative to the root, so its own screen
        // position is subtracted.
        val origin = IntArray(2).also { root.getLocationOnScreen(it) }
        val x = seen.exactCenterX() - origin[0]
        val y = seen.exactCenterY() - origin[1]
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Idling past the tap timeout lets a view inside a scrolling container take its delayed
        // pressed state before it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout() + 50L))
        // Checks the view and its descendants, since the press may land on a child of the control.
        val hit = pressed(view)
        // A cancel, not an up, ends the touch, so no click fires and the screen stays as it is for
        // the rest of the walk.
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 200, MotionEvent.ACTION_CANCEL, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
        return hit
    }

    /**
     * Recurses through all descendants; any pressed one counts as the view being reached.
     */
    private fun pressed(view: View): Boolean =
        view.isPressed || view is ViewGroup && (0 until view.childCount).any { pressed(view.getChildAt(it)) }

    /**
     * Asserts that some part is visible, then sends a down and, 50 ms later, an up at its middle,
     * and idles the main looper so the work posted by the click runs.
     */
    private fun tap(activity: Activity, view: View) {
        val seen = seen(view)
        assertTrue("${view.javaClass.simpleName} can't be touched", !seen.isEmpty)
        val root = activity.window.decorView
        val origin = IntArray(2).also { root.getLocationOnScreen(it) }
        val x = seen.exactCenterX() - origin[0]
        val y = seen.exactCenterY() - origin[1]
        val time = SystemClock.uptimeMillis()
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
