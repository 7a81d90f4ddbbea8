package app.task

import android.app.job.JobParameters
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.media.AudioTrack
import android.view.Surface
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.TransactionExecutor

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.util.ConditionVariable
import com.google.android.exoplayer2.util.NetworkTypeObserver
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.skydoves.balloon.Balloon
import com.oblelio.anixart.databinding.FragmentChannelBinding
import com.oblelio.anixart.databinding.FragmentChannelsBinding
import com.oblelio.anixart.databinding.FragmentFeedTabBinding
import com.oblelio.anixart.databinding.FragmentSearchBinding
import com.oblelio.anixart.ui.activity.swiftplayer.PlayerGestureController
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelFragmentSmoothScroller
import com.oblelio.anixart.ui.fragment.main.channels.ChannelsFragment
import com.oblelio.anixart.ui.fragment.main.channels.ChannelsFragmentSmoothScroller
import com.oblelio.anixart.ui.fragment.main.feed.FeedTabFragment
import com.oblelio.anixart.ui.fragment.main.feed.FeedTabFragmentSmoothScroller
import com.oblelio.anixart.ui.fragment.main.home.HomeFragment
import com.oblelio.anixart.ui.fragment.main.search.SearchFragment
import com.oblelio.anixart.ui.fragment.main.search.SearchFragmentSmoothScroller
import com.yandex.mobile.ads.impl.m5

import java.util.concurrent.CopyOnWriteArrayList

import app.network.NetworkTypeListener
import app.player.listeners.PlaybackSpeedRunnable

// Runs one of several posted actions, selected by type.
class DispatchRunnable2(val type:Int,
                        val target:Any?,
                        val argument:Any?):Runnable {
    /**
     * The meaning of target and argument depends on type. A mismatched pair throws
     * ClassCastException, and any type outside 0 to 15 falls to the else branch.
     */
    override fun run() {
        when (type) {
            0->{
                val fragment=target as SearchFragment
                val layoutManager=argument as LinearLayoutManager
                // binding!! throws if the fragment's view binding is already gone when this runs.
                val scroller: RecyclerView.SmoothScroller=
                    SearchFragmentSmoothScroller((fragment.binding!! as FragmentSearchBinding).recyclerView.context)
                // Position 0 scrolls the list back to its first item.
                scroller.targetPosition=0
                layoutManager.startSmoothScroll(scroller)
            }
            1->{
                val banner=target as com.monetization.ads.banner.a
                val nativeAd=argument as m5
                com.monetization.ads.banner.a.b(banner, nativeAd)
            }
            2->{
                val service=target as JobInfoSchedulerService
                val params=argument as JobParameters
                // Passing false reports the job as finished without asking the scheduler to run it
                // again.
                service.jobFinished(params, /* wantsReschedule= */ false)
            }
            3->{
                val eventDispatcher=target as AudioRendererEventListener.EventDispatcher
                val errorMessage=argument as String
                run {
                    eventDispatcher.b.e(errorMessage)
                }
            }
            4->{
                val audioTrack=target as AudioTrack
                val releasingConditionVariable=argument as ConditionVariable
                // The finally block runs even when flush or release throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    releasingConditionVariable.b()
                    // The counter is changed only while holding the DefaultAudioSink.g0 lock. The
                    // thread that brings it to zero shuts down h0 and clears it, so no other
                    // release can still be using it.
                    synchronized(DefaultAudioSink.g0) {
                        if (--DefaultAudioSink.i0 == 0) {
                            DefaultAudioSink.h0.shutdown()
                            DefaultAudioSink.h0 = null
                        }
                    }
                }
            }
            5->{
                val fragment=target as ChannelFragment
                val layoutManager=argument as LinearLayoutManager
                // Same scroll-to-top as type 0, using the channel fragment's scroller.
                val scroller: RecyclerView.SmoothScroller=
                    ChannelFragmentSmoothScroller((fragment.binding!! as FragmentChannelBinding).recyclerView.context)
                scroller.targetPosition=0
                layoutManager.startSmoothScroll(scroller)
            }
            6->{
                val fragment=target as ChannelsFragment
                val layoutManager=argument as LinearLayoutManager
                // Same scroll-to-top, using the channels list's scroller.
                val scroller: RecyclerView.SmoothScroller=
                    ChannelsFragmentSmoothScroller((fragment.binding!! as FragmentChannelsBinding).recyclerView.context)
                scroller.targetPosition=0
                layoutManager.startSmoothScroll(scroller)
            }
            7->{
                val command= target as Runnable
                val connection=argument as TransactionExecutor
                // connection.a() runs whether or not the command throws.
                try {
                    command.run()
                } finally {
                    connection.a()
                }
            }
            8->{
                val fragment=target as FeedTabFragment
                val layoutManager=argument as LinearLayoutManager
                // Same scroll-to-top, using the feed tab's scroller.
                val scroller: RecyclerView.SmoothScroller=
                    FeedTabFragmentSmoothScroller((fragment.binding!! as FragmentFeedTabBinding).recyclerView.context)
                scroller.targetPosition=0
                layoutManager.startSmoothScroll(scroller)
            }
            9->{
                val observer=target as NetworkTypeObserver
                val networkTypeListener=argument as NetworkTypeListener
                run {
                    // The network type is read when this runs, not when it was posted.
                    val networkType: Int = observer.c()
                    networkTypeListener.onNetworkTypeChanged(networkType)
                }
            }
            10->{
                val eventDispatcher =target as VideoRendererEventListener.EventDispatcher
                val videoSize=argument as VideoSize
                run {
                    eventDispatcher.b.onVideoSizeChanged(videoSize)
                }
            }
            11->{
                val eventDispatcher =target as VideoRendererEventListener.EventDispatcher
                val decoderName=argument as String
                run {
                    eventDispatcher.b.b(decoderName)
                }
            }
            12->{
                val eventDispatcher =target as VideoRendererEventListener.EventDispatcher
                val videoDecoderException=argument as Exception
                run {
                    eventDispatcher.b.p(videoDecoderException)
                }
            }
            13->{
                val fragment=target as HomeFragment
                val tabStrip=argument as LinearLayout
                // Any failure is swallowed and the balloon is simply not shown. This includes an
                // empty tab strip, where the null child fails the non-null View declaration.
                try {
                    val value: Balloon =fragment.balloon.value
                    val itemView: View =tabStrip.getChildAt(0)
                    value.q(itemView, 0)
                } catch (e:Exception){}
            }
            14->{
                val callback =target as ResourcesCompat.FontCallback
                val typeface=argument as Typeface
                run {
                    callback.c(typeface)
                }
            }
            15->{
                val view =target as SphericalGLSurfaceView
                // The old texture and surface are kept so they can be released only after every
                // listener has switched to the new surface.
                val previousTexture=view.h
                val previousSurface=view.i
                val surfaceTexture=argument as SurfaceTexture
                val surface=Surface(surfaceTexture)
                view.h=surfaceTexture
                view.i=surface
                // This iterates a CopyOnWriteArrayList snapshot, so listeners added or removed
                // during the loop do not affect this pass.
                val iterator: Iterator<*> =(view.b as CopyOnWriteArrayList<*>).iterator()
                while (iterator.hasNext()) {
                    val listener=iterator.next() as SphericalGLSurfaceView.VideoSurfaceListener
                    listener.j(surface)
                }
                // Release comes last: a listener still holding the old surface has already been
                // handed the new one.
                if (previousTexture!=null) previousTexture.release()
                if (previousSurface!=null) previousSurface.release()
            }
            else->{
                val view =target as View
                val controller=argument as PlayerGestureController
                view.setVisibility(View.GONE)
                // The pending seek is cleared before the indicator animation starts.
                controller.seekPending=false
                val indicator: View=controller.playerBinding.speedIndicator
                // Alpha is set to 0 before the view becomes visible so it does not appear at full
                // opacity for a frame.
                indicator.setAlpha(0.0f)
                indicator.setVisibility(View.VISIBLE)
                // The indicator fades in from 0 to 1 over 300 ms, decelerating, and then runs
                // PlaybackSpeedRunnable with type 5.
                indicator.animate().alpha(1.0f).setDuration(300L).setInterpolator(
                    DecelerateInterpolator()
                )
                    .withEndAction(PlaybackSpeedRunnable(controller, 5)).start()
            }
        }
    }
}
