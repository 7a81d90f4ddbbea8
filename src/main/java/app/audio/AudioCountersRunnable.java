/*
 * Delivers a DecoderCounters object to the listener held in an audio EventDispatcher's b field
 * when run. Kind 0 calls the listener's c with the counters; any other kind first synchronizes on
 * the counters and then calls a.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.util.Util;

/** Forwards decoder counters to the dispatcher's listener. */
public final class AudioCountersRunnable implements Runnable {

    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final DecoderCounters counters;

    public AudioCountersRunnable(AudioRendererEventListener.EventDispatcher dispatcher, DecoderCounters counters, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.counters = counters;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
                DecoderCounters counters = this.counters;
                // getClass throws NullPointerException here if the dispatcher is null, before its
                // listener field is read.
                dispatcher.getClass();
                int sdkInt = Util.a_4;
                dispatcher.b.c(counters);
                break;
            default:
                AudioRendererEventListener.EventDispatcher dispatcher2 = this.dispatcher;
                DecoderCounters lockedCounters = this.counters;
                dispatcher2.getClass();
                // The empty synchronized block acquires and releases the counters' monitor. It
                // waits for any thread holding that lock and makes that thread's earlier writes to
                // the counters visible before the listener reads them.
                synchronized (lockedCounters) {
                }
                AudioRendererEventListener listener = dispatcher2.b;
                int sdkInt2 = Util.a_4;
                listener.a(lockedCounters);
                break;
        }
    }

}
