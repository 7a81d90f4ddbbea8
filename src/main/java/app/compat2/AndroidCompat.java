package app.compat2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.media.AudioFocusRequest;

/** Thin wrappers around a few Android framework APIs. */
public abstract class AndroidCompat {

    /**
     * Writes the field in place, so every holder of this same Configuration sees the new mode.
     */
    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }

    /** Creates a notification channel with high importance. */
    public static NotificationChannel createNotificationChannel(String id, String name) {
        // Importance is always high; this helper offers no way to choose another level.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    /** Intentionally empty. */
    public static void noOp() {
    }

    /** Intentionally empty. */
    public static void noOpAlt() {
    }

    /** Starts an AudioFocusRequest builder that copies the given request. */
    public static AudioFocusRequest.Builder newAudioFocusBuilder(AudioFocusRequest focusRequest) {
        // The builder starts from the given request's settings, so only the fields that differ
        // need setting afterwards.
        return new AudioFocusRequest.Builder(focusRequest);
    }
}
