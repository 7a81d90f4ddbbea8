/*
 * Runs one deferred callback chosen by kind, casting target and payload to the types that kind
 * expects: a DRM session-acquired event, an activity result, an intent-sender failure, or two
 * other handlers. A mismatched target or payload throws ClassCastException when run.
 */
package app.async

import android.content.Intent
import android.content.IntentSender
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.profileinstaller.DeviceProfileWriter
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.monetization.ads.exo.drm.f_2
import java.io.Serializable

class DispatchRunnable(private val target: Any, private val code: Int, private val payload: Any, private val kind: Int) : Runnable {

    /**
     * Takes payload before code but stores the same fields. The two constructors still differ in
     * parameter types, so both can exist.
     */
    constructor(target: Any, payload: Any, code: Int, kind: Int) : this(target, code, payload, kind)

    override fun run() {
        when (kind) {
            // The listener gets the dispatcher's window index and media period id, with code as
            // the third argument.
            0 -> (target as DrmSessionEventListener.EventDispatcher).let { eventDispatcher -> (payload as DrmSessionEventListener).onDrmSessionAcquired(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, code) }
            1 -> (target as ActivityResultRegistry).dispatchResult(code, (payload as ActivityResultContract.SynchronousResult<*>).value)
            // Reports result code 0 and carries the send failure as an intent extra under the
            // intent-sender request action.
            2 -> (target as ActivityResultRegistry).dispatchResult(code, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", payload as IntentSender.SendIntentException))
            3 -> f_2.a.b(target as f_2.a, payload as f_2, code)
            else -> (target as DeviceProfileWriter).b.a(code, payload as Serializable)
        }
    }
}
