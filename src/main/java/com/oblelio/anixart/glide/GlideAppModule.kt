/*
 * Configures Glide so media models are fetched over OkHttp and decoded into bitmaps that carry an
 * explicit flag, and sizes the disk cache from preferences. registerComponents builds one
 * Downsampler on Glide's pools and wraps the stock bitmap decoders and encoder in media-aware
 * versions. The disk encoder appends a six-byte trailer to each cached file, and both decoders
 * strip that trailer and read its flag back when the file is loaded. applyOptions only sets where
 * the disk cache lives and how large it may grow.
 */
package com.oblelio.anixart.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.module.AppGlideModule
import com.oblelio.anixart.Prefs
import com.oblelio.anixart.glide.media.cache.GlideBufferMediaBitmapDecoder
import com.oblelio.anixart.glide.media.cache.GlideMediaBitmapModel
import com.oblelio.anixart.glide.media.cache.GlideStreamMediaBitmapDecoder
import com.oblelio.anixart.glide.media.cache.GlideStreamMediaBitmapEncoder
import com.oblelio.anixart.glide.media.loader.GlideMediaModelKey
import com.oblelio.anixart.glide.media.loader.GlideMediaModelLoaderFactory
import okhttp3.OkHttpClient
import java.io.InputStream
import java.nio.ByteBuffer

@GlideModule
class GlideAppModule : AppGlideModule() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // One OkHttp client with default settings serves every media model load made through the
        // loader factory.
        OkHttpClient.Builder().build().also { client ->
            glide.bitmapPool.also { bitmapPool ->
                (glide.arrayPool as LruArrayPool).also { arrayPool ->
                    val downsampler = Downsampler(
                        registry.imageHeaderParsers,
                        context.resources.displayMetrics,
                        bitmapPool,
                        arrayPool
                    )

                    // Writes the bitmap itself; the media encoder appends its trailer after this.
                    val bitmapEncoder = BitmapEncoder(arrayPool)

                    val byteBufferBitmapDecoder = ByteBufferBitmapDecoder(
                        downsampler
                    )

                    val streamBitmapDecoder = StreamBitmapDecoder(
                        downsampler,
                        arrayPool
                    )

                    // The loader maps a GlideMediaModelKey to an InputStream, the two decoders
                    // turn a ByteBuffer or an InputStream into a GlideMediaBitmapModel, and the
                    // encoder writes that model to the disk cache.
                    registry
                        .append(
                            GlideMediaModelKey::class.java,
                            InputStream::class.java,
                            GlideMediaModelLoaderFactory(client)
                        )
                        .append(
                            "legacy_append",
                            ByteBuffer::class.java,
                            GlideMediaBitmapModel::class.java,
                            GlideBufferMediaBitmapDecoder(byteBufferBitmapDecoder)
                        )
                        .append(
                            "legacy_append",
                            InputStream::class.java,
                            GlideMediaBitmapModel::class.java,
                            GlideStreamMediaBitmapDecoder(streamBitmapDecoder)
                        )
                        .register(
                            GlideMediaBitmapModel::class.java,
                            GlideStreamMediaBitmapEncoder(
                                bitmapEncoder,
                                bitmapPool,
                                arrayPool
                            )
                        )
                }
            }
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Images go to an image_cache folder inside the app cache directory.
        val cacheDir = context.cacheDir.toString() + "/image_cache"
        // The preference is in megabytes, so the default 512 gives 512 * 1024 * 1024 = 536,870,912
        // bytes.
        builder.setDiskCache(
            DiskLruCacheFactory(
                cacheDir,
                1024L * 1024L * (Prefs(context).preferences.getLong("GLIDE_CACHE_SIZE", 512L))
            )
        )
    }
}
