/*
 * Performs one action chosen by an integer type code, casting target and argument to whatever that
 * branch expects. Codes 0, 5, 6 and 8 build a screen-specific smooth scroller from a fragment's
 * RecyclerView context and drive the given LinearLayoutManager back to position 0. Code 13 shows a
 * HomeFragment balloon under the first child of a tab strip. Every other code hides a view, clears
 * a pending seek flag on a PlayerGestureController and fades in its speed indicator, then chains a
 * PlaybackSpeedRunnable.
 */
package app.task

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.skydoves.balloon.Balloon
import com.oblelio.anixart.databinding.FragmentChannelBinding
import com.oblelio.anixart.databinding.FragmentChannelsBinding
import com.oblelio.anixart.databinding.FragmentFeedTabBinding
import com.oblelio.anixart.databinding.FragmentSearchBinding
import com.oblelio.anixart.ui.activity.swiftplayer.PlayerGestureController
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelSmoothScroller
import com.oblelio.anixart.ui.fragment.main.channels.ChannelsFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelsSmoothScroller
import com.oblelio.anixart.ui.fragment.main.feed.FeedTabFragment
import com.oblelio.anixart.ui.fragment.main.feed.ScrollToTopSmoothScroller
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.fragment.main.search.SearchFragment
import com.oblelio.anixart.ui.fragment.main.search.SearchFragmentSmoothScroller


import app.player.listeners.PlaybackSpeedRunnable

// Runs one of several posted actions, selected by type.
class DispatchRunnable2(val type:Int,
                        val target:Any?,
                        val argument:Any?):Runnable {
    /**
     * The meaning of target and argument depends on type. A mismatched pair throws
     * ClassCastException, and any type without a branch of its own falls to the else branch.
     */
    override fun run() {
        when (type) {
            0->{
                // The binding is forced non-null with !!, so this branch throws
                // NullPointerException if the fragment's binding is null when the runnable
                // executes.
                val fragment=target as SearchFragment<*>
                val layoutManager=argument as LinearLayoutManager
                // The scroller only borrows the RecyclerView's context; the layout manager passed
                // as argument, not the fragment, performs the scroll.
                val scroller: RecyclerView.SmoothScroller=
                    SearchFragmentSmoothScroller((fragment.binding!! as FragmentSearchBinding).recyclerView.context)
                // Target 0 is the first adapter item, so the list animates back to its top.
                scroller.targetPosition=0
                layoutManager.startSmoothScroll(scroller)
            }
            5->{
                val fragment=target as ChannelFragment
                val layoutManager=argument as LinearLayoutManager
                val scroller: RecyclerView.SmoothScroller=
                    ChannelSmoothScroller((fragment.binding!! as FragmentChannelBinding).recyclerView.context)
                scroller.targetPosition=0
                layoutManager.startSmoothScroll(scroller)
            }
            6->{
                val fragment=target as ChannelsFragment
                val layoutManager=argument as LinearLayoutManager
                val scroller: RecyclerView.SmoothScroller=
                    ChannelsSmoothScroller((fragment.binding!! as FragmentChannelsBinding).recyclerView.context)
                scroller.targetPosition=0
                layoutManager.startSmoothScroll(scroller)
            }
            8->{
                val fragment=target as FeedTabFragment<*>
                val layoutManager=argument as LinearLayoutManager
                val scroller: RecyclerView.SmoothScroller=
                    ScrollToTopSmoothScroller((fragment.binding!! as FragmentFeedTabBinding).recyclerView.context)
                scroller.targetPosition=0
                layoutManager.startSmoothScroll(scroller)
            }
            13->{
                val fragment=target as HomeFragment
                val tabStrip=argument as LinearLayout
                // Any exception here is swallowed, so on an empty strip getChildAt(0) returns
                // null, the non-null View assignment throws, and no balloon appears.
                try {
                    val value: Balloon =fragment.balloon.value
                    val itemView: View =tabStrip.getChildAt(0)
                    value.showAlignBottom(itemView, 0)
                } catch (e:Exception){}
            }
            else->{
                val view =target as View
                val controller=argument as PlayerGestureController
                view.setVisibility(View.GONE)
                // Clearing the flag before the indicator appears means the gesture controller no
                // longer treats a seek as in progress.
                controller.seekPending=false
                val indicator: View=controller.speedIndicatorBinding.rootLayout
                // Alpha is set to 0 before the view becomes visible so it never shows at full
                // opacity before the fade starts.
                indicator.setAlpha(0.0f)
                indicator.setVisibility(View.VISIBLE)
                // The fade takes 300 ms with deceleration, and PlaybackSpeedRunnable with code 5
                // runs as the end action once the fade ends.
                indicator.animate().alpha(1.0f).setDuration(300L).setInterpolator(
                    DecelerateInterpolator()
                )
                    .withEndAction(PlaybackSpeedRunnable(controller, 5)).start()
            }
        }
    }
}
