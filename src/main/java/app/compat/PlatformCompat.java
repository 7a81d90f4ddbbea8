package app.compat;

import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.Path;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.StrictMode;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.attribute.FileAttribute;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

/**
 * Platform compatibility helpers.
 */
public abstract class PlatformCompat {

    /**
     * Clears outColorSpace.
     */
    public static void clearOutColorSpace(BitmapFactory.Options options) {
        options.outColorSpace = null;
    }

    /**
     * Clears outConfig.
     */
    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    /**
     * Clears the preferred colorSpace.
     */
    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        // With null, the decoder uses the encoded image's own color space.
        options.inPreferredColorSpace = null;
    }

    /**
     * Sets the preferred colorSpace.
     */
    public static void setPreferredColorSpace(
            BitmapFactory.Options options,
            ColorSpace colorSpace
    ) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * Format LocalDateTime as ISO_LOCAL_DATE string.
     */
    public static String formatIsoLocalDate(LocalDateTime dateTime) {
        // Only the date is kept, as yyyy-MM-dd, and the time of day is dropped.
        return dateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    /**
     * Convert Instant to OffsetDateTime with UTC offset.
     */
    public static OffsetDateTime toUtcOffsetDateTime(Instant instant) {
        // The instant itself is unchanged; only its fields are expressed at offset +00:00.
        return instant.atOffset(ZoneOffset.UTC);
    }

    /**
     * Creates any missing parents first. An existing directory is not an error, but an existing
     * non-directory throws FileAlreadyExistsException.
     */
    public static void createDirectories(java.nio.file.Path dir, FileAttribute<?>[] attrs)
            throws IOException {
        Files.createDirectories(dir, attrs);
    }

    /**
     * Create an AudioFocusRequest.Builder with the given focus gain.
     */
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        // focusGain must be one of the AudioManager.AUDIOFOCUS_GAIN* constants, or the builder
        // throws IllegalArgumentException.
        return new AudioFocusRequest.Builder(focusGain);
    }

    /**
     * Abandon audio focus request.
     */
    public static void abandonAudioFocus(
            AudioManager audioManager,
            AudioFocusRequest audioFocusRequest
    ) {
        // Pass the same request object that was given to requestAudioFocus.
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    /**
     * Clip out a Path from the Canvas.
     */
    public static void clipOutPath(Canvas canvas, Path path) {
        // Removes the path's area from the current clip, so later drawing inside it is not shown.
        canvas.clipOutPath(path);
    }

    /**
     * Get sRGB color space.
     */
    public static ColorSpace getSrgbColorSpace() {
        return ColorSpace.get(ColorSpace.Named.SRGB);
    }

    /**
     * Enables detection of unbuffered I/O operations.
     *
     * @param threadPolicyBuilder A {@link StrictMode.ThreadPolicy.Builder} to apply the I/O
     *                            operation detection to.
     */
    public static void enableUnbufferedIoDetection(
            StrictMode.ThreadPolicy.Builder threadPolicyBuilder
    ) {
        // This only marks the builder; detection starts once the built policy is set on the
        // thread.
        threadPolicyBuilder.detectUnbufferedIo();
    }
}
