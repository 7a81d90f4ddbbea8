/*
 * Wraps the android.media.metrics builder constructors and setters in static helpers, so callers
 * can create and fill PlaybackMetrics, PlaybackErrorEvent, TrackChangeEvent, PlaybackStateEvent
 * and NetworkEvent builders through one class. Helpers that return a builder return whatever the
 * underlying setter returns, which allows chaining. The void setters change the builder passed in.
 * Every helper forwards its arguments unchanged and adds no checks. These framework classes exist
 * only from API 31, so calls into this class must be guarded by SDK level.
 */
package app.analytics;

import android.media.metrics.LogSessionId;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/** Helpers for the android.media.metrics builder APIs. */
public abstract class MetricsBuilders {

    public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackMetrics.Builder setPlayerVersion(PlaybackMetrics.Builder builder) {
        // Writes a fixed version literal that is not read from any build constant, so changing the
        // reported version means editing this string.
        return builder.setPlayerVersion("2.19.1");
    }

    public static PlaybackMetrics.Builder setPlayerNameExo(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
        return new PlaybackErrorEvent.Builder();
    }

    /**
     * trackType goes straight to the constructor; this is the only builder here that needs an
     * argument to be created.
     */
    public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int trackType) {
        return new TrackChangeEvent.Builder(trackType);
    }

    public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
        return new PlaybackStateEvent.Builder();
    }

    public static void setTrackBitrate(TrackChangeEvent.Builder builder, int bitrate) {
        builder.setBitrate(bitrate);
    }

    public static void setTrackChannelCount(TrackChangeEvent.Builder builder, int channelCount) {
        builder.setChannelCount(channelCount);
    }

    public static void setTrackHeight(TrackChangeEvent.Builder builder, int height) {
        builder.setHeight(height);
    }

    public static void setTrackWidth(TrackChangeEvent.Builder builder, int width) {
        builder.setWidth(width);
    }

    public static NetworkEvent.Builder newNetworkEventBuilder() {
        return new NetworkEvent.Builder();
    }

    public static void setPlaybackType(PlaybackMetrics.Builder builder, int value) {
        builder.setPlaybackType(value);
    }

    public static void setDrmType(PlaybackMetrics.Builder builder, int value) {
        builder.setDrmType(value);
    }

    public static void setStreamType(PlaybackMetrics.Builder builder, int value) {
        builder.setStreamType(value);
    }

    public static void setVideoFramesDropped(PlaybackMetrics.Builder builder, int value) {
        builder.setVideoFramesDropped(value);
    }

    public static void setAudioUnderrunCount(PlaybackMetrics.Builder builder, int value) {
        builder.setAudioUnderrunCount(value);
    }

    /**
     * Unlike the int setters above, this one takes a long, so a duration above Integer.MAX_VALUE
     * milliseconds passes through without narrowing.
     */
    public static void setMediaDurationMillis(PlaybackMetrics.Builder builder, long durationMs) {
        builder.setMediaDurationMillis(durationMs);
    }

    /**
     * Compares with equals against LOG_SESSION_ID_NONE, so a null sessionId throws
     * NullPointerException instead of returning false.
     */
    public static boolean isNoSession(LogSessionId sessionId) {
        return sessionId.equals(LogSessionId.LOG_SESSION_ID_NONE);
    }
}
