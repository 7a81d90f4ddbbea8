/*
 * Hands a stored int and two longs to the s method of an audio EventDispatcher's listener when
 * run. The three values are fixed at construction, so the listener receives them as they were when
 * the runnable was built; the listener itself is read from the dispatcher only at run time.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;

/** Forwards an int and two long values to the dispatcher's listener. */
public final class AudioPositionRunnable implements Runnable {

    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final int channelCount;
    public final long positionMs;
    public final long durationMs;

    public AudioPositionRunnable(AudioRendererEventListener.EventDispatcher dispatcher, int channelCount, long positionMs, long durationMs) {
        this.dispatcher = dispatcher;
        this.channelCount = channelCount;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
    }

    @Override
    public final void run() {
        AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
        dispatcher.getClass();
        int sdkInt = Util.a_4;
        AudioRendererEventListener listener = dispatcher.b;
        long positionMs = this.positionMs;
        long durationMs = this.durationMs;
        // Argument order is the int first, then positionMs, then durationMs, the same order the
        // constructor takes them.
        listener.s(this.channelCount, positionMs, durationMs);
    }
}
