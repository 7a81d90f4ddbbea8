/*
 * Forwards a fixed boolean to each Player.Listener through onSkipSilenceEnabledChanged whenever
 * the listener set invokes this event.
 */
package app.compat2;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;

/** Immutable event carrying a boolean flag. */
public final class SkipSilenceEvent implements ListenerSet.Event {

    public final boolean enabled;

    public SkipSilenceEvent(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).onSkipSilenceEnabledChanged(this.enabled);
    }
}
