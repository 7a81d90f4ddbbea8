/*
 * Delivers a stored boolean to a target chosen by kind when run. Kind 0 calls
 * onSkipSilenceEnabledChanged on an audio EventDispatcher's listener, kind 1 calls bu1.d with the
 * target as a ViewGroup, and any other kind calls sd.a.e.
 */
package app.audio;

import android.view.ViewGroup;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.util.Util;
import com.yandex.mobile.ads.impl.bu1;
import com.yandex.mobile.ads.impl.sd;

/** Forwards a boolean flag to the target chosen by kind. */
public final class SkipSilenceRunnable implements Runnable {

    public final int kind;
    /**
     * Cast only inside run, so a target of the wrong type for its kind throws ClassCastException
     * at execution time rather than at construction.
     */
    public final Object target;
    public final boolean enabled;

    public SkipSilenceRunnable(Object target, boolean enabled, int kind) {
        this.kind = kind;
        this.target = target;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        boolean enabled = this.enabled;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                AudioRendererEventListener.EventDispatcher dispatcher = (AudioRendererEventListener.EventDispatcher) target;
                dispatcher.getClass();
                int sdkInt = Util.a_4;
                dispatcher.b.onSkipSilenceEnabledChanged(enabled);
                break;
            case 1:
                bu1.d((ViewGroup) target, enabled);
                break;
            default:
                sd.a.e((sd.a) target, enabled);
                break;
        }
    }

}
