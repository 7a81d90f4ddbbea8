package app.platform;

import android.media.MediaCodec;
import android.os.LocaleList;

import java.util.concurrent.CompletableFuture;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Platform compatibility helpers.
 */
public abstract class ApiCompat {

    /**
     * Creates an empty Pattern for MediaCodec.CryptoInfo.
     */
    public static MediaCodec.CryptoInfo.Pattern createEmptyCryptoPattern() {
        // Both block counts are zero, so no encrypt/skip pattern is described.
        return new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    /**
     * Creates a MediaCodec.CryptoInfo Pattern with the given parameters.
     */
    public static MediaCodec.CryptoInfo.Pattern createCryptoPattern(
            int blocksToEncrypt,
            int blocksToSkip
    ) {
        return new MediaCodec.CryptoInfo.Pattern(blocksToEncrypt, blocksToSkip);
    }

    /**
     * Completes a CompletableFuture with the given value.
     */
    public static <T> void completeFuture(CompletableFuture<T> future, T value) {
        // If the future has already completed, complete() returns false and the value is dropped.
        future.complete(value);
    }

    /**
     * Completes a CompletableFuture exceptionally with the given throwable.
     */
    public static <T> void completeFutureExceptionally(
            CompletableFuture<T> future,
            Throwable throwable
    ) {
        // As with complete(), this has no effect on a future that has already completed.
        future.completeExceptionally(throwable);
    }

    /**
     * Completes a CompletableFuture exceptionally with an HTTP error.
     */
    public static <T> void completeFutureWithHttpError(
            CompletableFuture<T> future, HttpException error) {
        future.completeExceptionally(error);
    }

    /**
     * Completes a CompletableFuture with a Response.
     */
    public static <T> void completeFutureWithResponse(
            CompletableFuture<Response<T>> future,
            Response<T> response
    ) {
        future.complete(response);
    }

    /**
     * Does nothing.
     */
    public static void noop() {
    }

    /**
     * Checks whether the LocaleList equals the given object.
     */
    public static boolean localeListEquals(Object locale1, LocaleList locale2) {
        // equals() is called on locale2, so locale2 must not be null; a null locale1 gives false.
        return locale2.equals(locale1);
    }
}
