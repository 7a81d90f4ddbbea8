/*
 * Sets spatialization behavior on an AudioAttributes.Builder, a setter that exists only from API
 * 32.
 */
package app.audio;

import android.media.AudioAttributes;

/**
 * Wrapper for an AudioAttributes.Builder method.
 */
public abstract class AudioAttributesUtil {

    public static void setSpatializationBehavior(AudioAttributes.Builder builder, int behavior) {
        builder.setSpatializationBehavior(behavior);
    }
}
