/*
 * Runs one call that passes a name plus two long values to a target whose type depends on kind.
 * Kind 0 goes to an audio EventDispatcher's listener, kinds 1 and 2 go to static helpers on sd.a
 * and zs1.a, and any other kind goes to a video EventDispatcher's listener.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.yandex.mobile.ads.impl.sd;
import com.yandex.mobile.ads.impl.zs1;

/** Forwards a name and two long values to the target chosen by kind. */
public final class AudioDispatchRunnable implements Runnable {

    public final int kind;
    /**
     * Stored as Object and cast only in run, so a target that does not match the kind throws
     * ClassCastException when the runnable executes, not at construction.
     */
    public final Object target;
    public final String tag;
    public final long initializedAtMs;
    public final long initDurationMs;

    public AudioDispatchRunnable(Object target, String tag, long initializedAtMs, long initDurationMs, int kind) {
        this.kind = kind;
        this.target = target;
        this.tag = tag;
        this.initializedAtMs = initializedAtMs;
        this.initDurationMs = initDurationMs;
    }

    @Override
    public final void run() {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) target;
                dispatcher.getClass();
                int sdkInt = Util.a_4;
                // Both listener calls take the two longs before the name, while the sd.a and zs1.a
                // helpers take the name first; keep each branch's argument order when editing.
                dispatcher.b.t(this.initializedAtMs, this.initDurationMs, this.tag);
                break;
            case 1:
                sd.a.a((sd.a) target, this.tag, this.initializedAtMs, this.initDurationMs);
                break;
            case 2:
                zs1.a.j((zs1.a) target, this.tag, this.initializedAtMs, this.initDurationMs);
                break;
            default:
                VideoRendererEventListener.EventDispatcher dispatcher2 = (VideoRendererEventListener.EventDispatcher) target;
                dispatcher2.getClass();
                int sdkInt2 = Util.a_4;
                dispatcher2.b.r(this.initializedAtMs, this.initDurationMs, this.tag);
                break;
        }
    }

}
