/*
 * Thin wrappers that forward a URL and callback to a DivImageLoader and return its LoadReference.
 */
package app.imageloading;

import com.yandex.div.core.images.DivImageDownloadCallback;
import com.yandex.div.core.images.DivImageLoader;
import com.yandex.div.core.images.LoadReference;

public abstract class ImageLoadUtils {
    public static LoadReference loadImage(DivImageLoader loader, String url, DivImageDownloadCallback callback, int flags) {
        return loader.loadImage(url, callback);
    }

    /**
     * Same forwarding as loadImage, but through the loader's byte-loading entry point.
     */
    public static LoadReference loadImageBytes(DivImageLoader loader, String url, DivImageDownloadCallback callback, int flags) {
        return loader.loadImageBytes(url, callback);
    }
}
