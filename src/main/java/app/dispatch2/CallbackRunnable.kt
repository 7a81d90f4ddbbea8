package app.dispatch2

import android.content.Context
import android.widget.ImageView
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.yandex.div.core.images.DivImageDownloadCallback
import com.yandex.mobile.ads.impl.ey1
import com.yandex.mobile.ads.impl.fu
import com.yandex.mobile.ads.impl.va1
import com.yandex.mobile.ads.impl.vg
import kotlin.jvm.internal.Ref

/**
 * {@link Runnable} that runs one of several captured calls, chosen by [kind].
 *
 * @param first first captured value (EventDispatcher / Ref.ObjectRef / va1).
 * @param second second captured value (MediaSourceEventListener / fu / Context).
 * @param third third captured value (MediaPeriodId / String / vg).
 * @param fourth fourth captured value (MediaLoadData / ImageView / DivImageDownloadCallback / ey1).
 */
class CallbackRunnable(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val kind: Int,
) : Runnable {
    /**
     * Each branch casts the four values in its own order, so the constructor arguments must follow
     * that order for the given kind. A mismatch throws ClassCastException only when run executes,
     * not when the runnable is built.
     */
    override fun run() {
        // Any kind other than 0, 1 or 2 takes the last branch.
        when (kind) {
            // Only the window index is read from the dispatcher. The period id and load data are
            // passed on unchanged.
            0 -> (second as MediaSourceEventListener).c(
                (first as MediaSourceEventListener.EventDispatcher).windowIndex,
                third as MediaSource.MediaPeriodId,
                fourth as MediaLoadData,
            )
            1 -> fu.b(
                first as Ref.ObjectRef<*>,
                second as fu,
                third as String,
                fourth as ImageView,
            )
            2 -> fu.c(
                first as Ref.ObjectRef<*>,
                second as fu,
                third as String,
                fourth as DivImageDownloadCallback,
            )
            else -> va1.a(
                first as va1,
                second as Context,
                third as vg,
                fourth as ey1,
            )
        }
    }
}
