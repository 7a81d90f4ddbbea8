/*
 * Bundles many one-shot UI actions into a single Runnable, so a caller can post work for a screen,
 * view or binding and choose the action by an integer code. run reads the type, casts target to
 * the class that branch expects and acts on it, and the instance holds no other state. Several
 * branches wrap their view access in a try block that discards any exception, so a missing binding
 * there just skips the action. The snowflake branch moves every active flake by one step and asks
 * the view to redraw.
 */
package app.task

import android.content.pm.ActivityInfo
import android.view.View
import com.oblelio.anixart.App
import com.oblelio.anixart.databinding.FragmentEpisodesBinding
import com.oblelio.anixart.databinding.FragmentFeedTabBinding
import com.oblelio.anixart.databinding.FragmentFeedTabsBinding
import com.oblelio.anixart.databinding.ItemCollectionHeaderBinding
import com.oblelio.anixart.databinding.ItemRelatedHeaderBinding
import com.oblelio.anixart.ui.activity.UpdateActivity
import com.oblelio.anixart.ui.activity.kodik.KodikAdActivity
import com.oblelio.anixart.ui.activity.swiftplayer.SwiftPlayerActivity
import com.oblelio.anixart.ui.dialog.BetaDialogFragment
import com.oblelio.anixart.ui.fragment.BaseFragment
import com.oblelio.anixart.ui.fragment.auth.SignInFragment
import com.oblelio.anixart.ui.fragment.main.episodes.EpisodesFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedFragment
import com.oblelio.anixart.ui.fragment.main.feed.latest.LatestFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.feed.my.MyFeedTabFragment
import com.oblelio.anixart.ui.fragment.main.search.CollectionSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.ProfileSearchFragment
import com.oblelio.anixart.ui.fragment.main.search.ReleaseSearchFragment
import com.oblelio.anixart.utils.Keyboard
import com.oblelio.anixart.utils.setVisible
import com.oblelio.anixart.utils.ui.snowfall.SnowfallView

/**
 * Runs one of many small UI actions chosen by type. The target must be the class that type casts
 * to, or run throws ClassCastException. A type with no branch does nothing.
 */
class DispatchRunnable(
    val target: Any?,
    val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> Keyboard.show(target as CollectionSearchFragment)
            1 -> Keyboard.show(target as ProfileSearchFragment)
            2 -> Keyboard.show(target as ReleaseSearchFragment)
            // Scrolls the dialog's scroll view to its bottom; when scrollView is null the ?. call
            // skips it.
            3 -> (target as BetaDialogFragment).scrollView?.fullScroll(View.FOCUS_DOWN)
            6 -> {
                val fragment = target as SignInFragment
                try {
                    // If binding is null the !! throws inside the try, so the animation simply
                    // does not start.
                    fragment.binding!!.logo.playAnimation()
                } catch (e: Exception) {
                }
            }
            7 -> {
                val binding = target as ItemCollectionHeaderBinding
                try {
                    binding.description.setTextIsSelectable(true)
                } catch (e: Exception) {
                }
            }
            11 -> {
                val binding = target as ItemRelatedHeaderBinding
                val description = binding.description
                // Example: lineCount 5 with maxLines 3 shows the button, while lineCount 3 with
                // maxLines 3 hides it.
                try {
                    // Show the expand button only when the text is cut off
                    binding.expandButton.setVisible(description.lineCount > description.maxLines)
                } catch (e: Exception) {
                }
            }
            13 -> {
                val fragment: BaseFragment<*> = target as EpisodesFragment
                try {
                    (fragment.binding!! as FragmentEpisodesBinding).title.isSelected = true
                } catch (e: Exception) {
                }
            }
            16 -> {
                // Unlike the guarded branches, a null binding or a binding of another class throws
                // here.
                val binding = (target as FeedFragment).binding!! as FragmentFeedTabsBinding
                // Reads the saved default tab index, or 0 when the key is unset; passing false
                // jumps to that page without a smooth scroll.
                val tab = App.prefs.preferences.getInt("FEED_DEFAULT_TAB", 0)
                binding.viewPager.setCurrentItem(tab, false)
            }
            17 -> {
                val fragment: BaseFragment<*> = target as LatestFeedTabFragment
                // The binding is touched only after the availability check; INVISIBLE hides the
                // layout yet keeps its space, unlike GONE.
                if (fragment.isViewAvailable()) {
                    (fragment.binding!! as FragmentFeedTabBinding).updateAvailableLayout.visibility = View.INVISIBLE
                }
            }
            19 -> {
                val fragment: BaseFragment<*> = target as MyFeedTabFragment
                if (fragment.isViewAvailable()) {
                    (fragment.binding!! as FragmentFeedTabBinding).continueLayout.visibility = View.INVISIBLE
                }
            }
            20 -> {
                val view = target as SnowfallView
                val snowflakes = view.snowflakes
                // With a null list nothing moves and no redraw is requested.
                if (snowflakes != null) {
                    var invalidate = false
                    for (snowflake in snowflakes) {
                        // Only active flakes move, each by its own speed on every run.
                        if (snowflake.isActive()) {
                            snowflake.positionX += snowflake.speedX
                            snowflake.positionY += snowflake.speedY
                            val y = snowflake.positionY
                            val params = snowflake.params
                            val height = params.parentHeight
                            // Example with parentHeight 800 and size 10: a flake at y 805 that
                            // keeps falling restarts at y -10, or goes through reset(null) if it
                            // was parked; one that does not keep falling is parked at y 810 and
                            // marked finished.
                            if (y > height) {
                                if (snowflake.keepFalling) {
                                    if (snowflake.finished) {
                                        snowflake.finished = false
                                        snowflake.reset(null)
                                    } else {
                                        // Restart just above the top edge
                                        snowflake.reset(-snowflake.size)
                                    }
                                } else {
                                    // Park just below the bottom edge
                                    snowflake.positionY = height + snowflake.size
                                    snowflake.finished = true
                                }
                            }
                            if (params.fadingEnabled) {
                                // Alpha fades linearly with depth: parentHeight 800, positionY 200
                                // and alpha 255 give 600 / 800 * 255 = 191.25, stored as 191.
                                snowflake.paint.alpha =
                                    ((height - snowflake.positionY).toFloat() / height * snowflake.alpha).toInt()
                            }
                            invalidate = true
                        }
                    }
                    // A redraw is posted only when at least one flake was active.
                    if (invalidate) {
                        view.postInvalidateOnAnimation()
                    }
                }
            }
            23 -> {
                val activity = target as UpdateActivity
                try {
                    // Any exception from the animation call is discarded, so a failed start leaves
                    // the view as it was.
                    activity.binding.animationView.playAnimation()
                } catch (e: Exception) {
                }
            }
            24 -> {
                val activity = target as KodikAdActivity
                try {
                    activity.binding.title.isSelected = true
                } catch (e: Exception) {
                }
            }
            // SENSOR lets the device's orientation sensor decide how the activity rotates.
            25 -> (target as SwiftPlayerActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        }
    }
}
