package app.actions

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import app.dispatch.multi.MultiSourceCallback
import app.task.DispatchRunnable2
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.monetization.ads.exo.drm.f_2
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowOrientationRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.databinding.BalloonLayoutBodyBinding
import com.oblelio.anixart.ui.activity.swiftplayer.PlayerGestureController
import io.appmetrica.analytics.push.impl.C
import io.appmetrica.analytics.push.internal.service.FakeService
import java.util.logging.Logger

/**
 * The three slots are untyped and each branch casts them by kind, so a kind paired with the wrong
 * arguments throws ClassCastException only when run() executes.
 */
class TaskRunnable(
    val first:Any?,
    val second:Any?,
    val third:Any?,
    val kind:Int
) :Runnable {

    /**
     * The callback argument is not kept; the event goes into third and kind is fixed to 0.
     */
    constructor(
        dispatcher: DefaultScheduler,
        transportContext: TransportContext,
        callback: MultiSourceCallback?,
        eventInternal: EventInternal?
    ) : this(dispatcher, transportContext, eventInternal, 0)

    override fun run() {
        when (kind)
        {
            4 -> (first as MediaSourceEventListener.EventDispatcher).run {
                (second as MediaSourceEventListener).a(
                    a,
                    b,
                    third as MediaLoadData
                )
            }
            3 -> (first as DrmSessionEventListener.EventDispatcher).run {
                (second as DrmSessionEventListener).d(
                    a,
                    b,
                    third as Exception
                )
            }
            2 -> (first as AudioRendererEventListener.EventDispatcher).b.h(
                second as Format,
                third as DecoderReuseEvaluation?
            )
            0 -> {
                with(first as DefaultScheduler){
                    val logger: Logger = DefaultScheduler.f
                    val transportContext = second as TransportContext
                    // Failures in backend lookup or scheduling are logged and swallowed, so run()
                    // returns normally.
                    try {
                        val backend: TransportBackend? = c[
                                transportContext.b()
                        ]
                        // With no backend registered for this context, only a warning is logged
                        // and the event is never stored.
                        if (backend == null) {
                            val message = String.format(
                                "Transport backend '%s' is not registered",
                                transportContext.b()
                            )
                            logger.warning(message)
                            IllegalArgumentException(message)
                        } else {
                            // The backend transforms the event before it is handed to the store,
                            // wrapped in a ClickHandler critical section.
                            val eventInternal = backend.b(
                                third as EventInternal
                            )
                            (e as SQLiteEventStore).o(
                                ClickHandler(
                                    this,
                                    transportContext,
                                    eventInternal
                                )
                            )
                        }
                    } catch (e2: Exception) {
                        logger.warning(
                            "Error scheduling event " + e2.message
                        )
                    }
                }
            }
            1 -> {
                with(third as AppCompatImageView)
                {
                    val clickedView = first as Balloon
                    val anchor = second as View
                    // Unless the rule is ALIGN_FIXED, the arrow flips when the content overlaps
                    // the anchor: TOP flips to BOTTOM if the content's screen y is above the
                    // anchor's bottom, and BOTTOM flips to TOP if it is below the anchor's top.
                    if (clickedView.c.o != ArrowOrientationRules.ALIGN_FIXED) {
                        val rect = Rect()
                        anchor.getGlobalVisibleRect(rect)
                        val contentCoordinate = intArrayOf(0, 0)
                        clickedView.e.contentView.getLocationOnScreen(contentCoordinate)
                        if (clickedView.c.p == ArrowOrientation.TOP && contentCoordinate[1] < rect.bottom) {
                            clickedView.c.p = ArrowOrientation.BOTTOM
                        } else if (clickedView.c.p == ArrowOrientation.BOTTOM && contentCoordinate[1] > rect.top) {
                            clickedView.c.p = ArrowOrientation.TOP
                        }

                        clickedView.o()
                    }
                    var orientation = clickedView.c.p
                    // When c.L is set, ordinal 2 becomes END and ordinal 3 becomes START; other
                    // orientations are unchanged.
                    if (clickedView.c.L) {
                        when (orientation.ordinal) {
                            2 -> orientation = ArrowOrientation.END
                            3 -> orientation = ArrowOrientation.START
                        }
                    }
                    val body: BalloonLayoutBodyBinding = clickedView.d
                    // The branches match on ordinal, so reordering the ArrowOrientation constants
                    // would rotate and place the arrow wrongly.
                    when (orientation.ordinal) {
                        0 -> {
                            setRotation(180f)
                            x = clickedView.k(anchor)
                            // The arrow overlaps the body by one pixel; with a body y of 100 and a
                            // height of 50, the arrow y is 149.
                            y = body.d.y + body.d.height - 1
                            ViewCompat.E(this, 0f)
                            foreground = null
                        }
                        1 -> {
                            setRotation(0f)
                            x = clickedView.k(anchor)
                            // With a body y of 100 and c.l of 12, the arrow y is 89, so it also
                            // overlaps the body's top edge by one pixel.
                            y = body.d.y - clickedView.c.l + 1
                            foreground = null
                        }
                        2 -> {
                            setRotation(-90f)
                            x = body.d.x - clickedView.c.l + 1
                            y = clickedView.l(anchor)
                            foreground = null
                        }
                        3 -> {
                            setRotation(90f)
                            x = body.d.x + body.d.width - 1
                            y = clickedView.l(anchor)
                            foreground = null
                        }
                    }
                    // The arrow is positioned even when hidden, so turning c.j on later shows it
                    // in the right place.
                    visibility = if (clickedView.c.j) View.VISIBLE else View.GONE
                }
            }
            6 -> FakeService.b(
                first as C,
                second as Context,
                third as Intent
            )
            5 -> f_2.a.c(
                first as f_2.a,
                second as f_2,
                third as Exception
            )
            7 -> (first as VideoRendererEventListener.EventDispatcher).b.m(
                second as Format,
                third as DecoderReuseEvaluation?)
            else -> {
                // Every unlisted kind lands here: it clears the pressed state, fades second out
                // over 200 ms, then runs DispatchRunnable2 kind 16 with second and the gesture
                // controller.
                with(first as View){
                    isPressed = false
                        (second as View).animate().alpha(0f).setDuration(200).withEndAction(
                            DispatchRunnable2(
                                16,
                                second,
                                third as PlayerGestureController
                            )
                        ).start()
                }
            }
        }
    }
}
