package app.task

import android.content.pm.ActivityInfo
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.events.EventCallback
import app.section.SectionTask
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.a
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector
import com.google.android.exoplayer2.ui.DefaultTimeBar
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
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
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.core.view2.animations.DivTransitionHandler
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import io.appmetrica.analytics.push.impl.G_2

/**
 * Runs one of many small UI or library actions chosen by type. The target must be the class that
 * type casts to, or run throws ClassCastException. Any type other than 0 to 27, negatives
 * included, falls to the last branch.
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
            3 -> (target as BetaDialogFragment).scrollView?.l(130)
            4 -> {
                val view = target as NestedScrollView
                val height = view.getChildAt(0).height
                // These are deltas from the current offset to (0, child height). For example, a
                // child 1200 tall with scrollY 300 gives dy 900, and dx cancels any horizontal
                // offset.
                view.v(0 - view.scrollX, height - view.scrollY, false)
            }
            5 -> (target as ViewPagerFixedSizeLayout).requestLayout()
            6 -> {
                val fragment = target as SignInFragment
                // The catch also absorbs the NullPointerException from binding!!, so a post that
                // lands after the binding is cleared does nothing.
                try {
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
            8 -> {
                val initializer = target as WorkInitializer
                (initializer.d as SQLiteEventStore).o(SectionTask(initializer, 22))
            }
            9 -> {
                val collector = target as DefaultAnalyticsCollector
                collector.s(collector.l(), 1028, EventCallback(27))
                collector.g.d()
            }
            10 -> {
                val view = target as HorizontalScrollView
                // Smooth scrolling is off only for this call, so the jump to the right edge is
                // immediate. It is restored afterwards.
                view.isSmoothScrollingEnabled = false
                view.fullScroll(View.FOCUS_RIGHT)
                view.isSmoothScrollingEnabled = true
            }
            11 -> {
                val binding = target as ItemRelatedHeaderBinding
                val description = binding.description
                try {
                    // Show the expand button only when the text is cut off
                    binding.headerExpand.setVisible(description.lineCount > description.maxLines)
                } catch (e: Exception) {
                }
            }
            12 -> {
                val owner = target as ProcessLifecycleOwner
                val registry = owner.g
                // ON_STOP also needs d, which is set just before ON_PAUSE here. A stop dispatched
                // from this runnable therefore follows a pause.
                if (owner.c == 0) {
                    owner.d = true
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
                }
                if (owner.b == 0 && owner.d) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
                    owner.e = true
                }
            }
            13 -> {
                val fragment: BaseFragment = target as EpisodesFragment
                try {
                    (fragment.binding!! as FragmentEpisodesBinding).title.isSelected = true
                } catch (e: Exception) {
                }
            }
            14 -> {
                val view = target as EpoxyRecyclerView
                // The flag is cleared first, so the teardown runs at most once until g is set
                // again.
                if (view.g) {
                    view.g = false
                    val adapter = view.adapter
                    if (adapter != null) {
                        // The detached adapter is kept in d. Passing true removes and recycles the
                        // existing item views.
                        view.swapAdapter(null, true)
                        view.d = adapter
                    }
                    if (a(view.context)) {
                        view.recycledViewPool.clear()
                    }
                }
            }
            15 -> {
                val view: View = target as EditText
                view.requestFocus()
                view.post(com.google.android.material.internal.a(view, 0))
            }
            16 -> {
                val binding = (target as FeedFragment).binding!! as FragmentFeedTabsBinding
                // If the preference is missing, tab 0 is used.
                val tab = App.prefs.preferences.getInt("FEED_DEFAULT_TAB", 0)
                binding.viewPager.d(tab, false)
            }
            17 -> {
                val fragment: BaseFragment = target as LatestFeedTabFragment
                // This check keeps binding!! from throwing once the view is gone.
                if (fragment.hasBinding()) {
                    (fragment.binding!! as FragmentFeedTabBinding).updateAvailableLayout.visibility = View.INVISIBLE
                }
            }
            18 -> (target as DefaultTimeBar).d(false)
            19 -> {
                val fragment: BaseFragment = target as MyFeedTabFragment
                if (fragment.hasBinding()) {
                    (fragment.binding!! as FragmentFeedTabBinding).continueLayout.visibility = View.INVISIBLE
                }
            }
            20 -> {
                val view = target as SnowfallView
                val snowflakes = view.snowflakes
                if (snowflakes != null) {
                    var invalidate = false
                    // Only active flakes move. One postInvalidateOnAnimation per pass covers all
                    // of them.
                    for (snowflake in snowflakes) {
                        if (snowflake.isActive()) {
                            snowflake.positionX += snowflake.speedX
                            snowflake.positionY += snowflake.speedY
                            val y = snowflake.positionY
                            val params = snowflake.params
                            val height = params.parentHeight
                            // The comparison is strict, so a flake exactly at the bottom edge
                            // keeps falling for another frame.
                            if (y > height) {
                                if (snowflake.keepFalling) {
                                    // A finished flake is reset with null, and the flag is cleared
                                    // so it falls again.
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
                                    // A finished flake is reset with null on the next pass that
                                    // sees it below the edge.
                                    snowflake.finished = true
                                }
                            }
                            if (params.fadingEnabled) {
                                // Alpha scales with the distance left to the bottom. For example,
                                // height 1000, positionY 250 and alpha 200 give 750 / 1000 * 200 =
                                // 150.
                                snowflake.paint.alpha =
                                    ((height - snowflake.positionY).toFloat() / height * snowflake.alpha).toInt()
                            }
                            invalidate = true
                        }
                    }
                    if (invalidate) {
                        view.postInvalidateOnAnimation()
                    }
                }
            }
            21 -> G_2.a(target as G_2)
            22 -> {
                val view = target as SphericalGLSurfaceView
                val surface = view.i
                // Listeners hear about this only when a surface existed. h is released whether or
                // not it did.
                if (surface != null) {
                    for (listener in view.b) {
                        listener.g()
                    }
                }
                view.h?.release()
                surface?.release()
                // Both fields are cleared after release, so a second run releases nothing twice.
                view.h = null
                view.i = null
            }
            23 -> {
                val activity = target as UpdateActivity
                try {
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
            25 -> (target as SwiftPlayerActivity).requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
            26 -> Div2View.a(target as Div2View)
            27 -> DivVisibilityActionTracker.a(target as DivVisibilityActionTracker)
            else -> DivTransitionHandler.a(target as DivTransitionHandler)
        }
    }
}
