/*
 * Passes a stored exception to the audio EventDispatcher's listener when run, calling o for kind 0
 * and k for any other kind.
 */
package app.audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;

/** Forwards an exception to the dispatcher's listener. */
public final class AudioErrorRunnable implements Runnable {

    public final int kind;
    public final AudioRendererEventListener.EventDispatcher dispatcher;
    public final Exception error;

    public AudioErrorRunnable(AudioRendererEventListener.EventDispatcher dispatcher, Exception error, int kind) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.error = error;
    }

    @Override
    public final void run() {
        Exception error = this.error;
        AudioRendererEventListener.EventDispatcher dispatcher = this.dispatcher;
        int kind = this.kind;
        // The null check comes before the switch, so a null dispatcher throws NullPointerException
        // for every kind before either listener method is reached.
        dispatcher.getClass();
        switch (kind) {
            case 0:
                int sdkInt = Util.a_4;
                dispatcher.b.o(error);
                break;
            default:
                int sdkInt2 = Util.a_4;
                dispatcher.b.k(error);
                break;
        }
    }

}
