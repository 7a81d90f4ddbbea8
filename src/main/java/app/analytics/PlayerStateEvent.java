/*
 * Carries a player state through a listener set and, on invoke, writes it into fields of the
 * receiving MediaMetricsListener.
 */
package app.analytics;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.MediaMetricsListener;
import com.google.android.exoplayer2.util.ListenerSet;

/** Immutable event. */
public final class PlayerStateEvent implements ListenerSet.Event {

    public final int state;

    /**
     * eventTime and both PositionInfo arguments are accepted but not stored; only state is kept.
     */
    public PlayerStateEvent(AnalyticsListener.EventTime eventTime, int state, Player.PositionInfo oldPosition, Player.PositionInfo newPosition) {
        this.state = state;
    }

    @Override
    public final void invoke(Object listener) {
        AnalyticsListener analyticsListener = (AnalyticsListener) listener;
        analyticsListener.getClass();
        // Any AnalyticsListener that is not a MediaMetricsListener throws ClassCastException here.
        MediaMetricsListener metricsListener = (MediaMetricsListener) analyticsListener;
        // Only state 1 sets u, and nothing here clears it, so once u is true later states leave it
        // true.
        if (this.state == 1) {
            metricsListener.u = true;
        }
        metricsListener.k = this.state;
    }
}
