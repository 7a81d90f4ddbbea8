/*
 * Decodes a cached ByteBuffer into a bitmap and an explicit flag by hiding the six-byte trailer
 * from the stock decoder, then reading the trailer's flag byte.
 */
package com.oblelio.anixart.glide.media.cache

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import java.nio.ByteBuffer

class GlideBufferMediaBitmapDecoder(
    private val decoder: ByteBufferBitmapDecoder
) : ResourceDecoder<ByteBuffer, GlideMediaBitmapModel> {

    override fun handles(source: ByteBuffer, options: Options): Boolean = true

    override fun decode(
        source: ByteBuffer,
        width: Int,
        height: Int,
        options: Options
    ): Resource<GlideMediaBitmapModel>? {
        // For a capacity of 1006, bytes 1000 to 1004 hold the marker and byte 1005 holds the flag.
        val stringEndIndex = source.capacity() - 6

        val hasMedia = source[stringEndIndex] == 'M'.code.toByte() &&
                source[stringEndIndex + 1] == 'E'.code.toByte() &&
                source[stringEndIndex + 2] == 'D'.code.toByte() &&
                source[stringEndIndex + 3] == 'I'.code.toByte() &&
                source[stringEndIndex + 4] == 'A'.code.toByte()

        if (hasMedia) {
            // Shrinking the limit keeps the trailer out of the image data the stock decoder reads.
            source.limit(stringEndIndex)
        }

        val bitmapResource = decoder.decode(source, width, height, options) ?: return null

        // The limit is restored and the position moved to the flag byte; only the value 1 counts
        // as explicit, and without the marker the flag is false.
        return GlideMediaBitmapResource(
            bitmapResource,
            hasMedia && source.apply { limit(capacity()) }.apply { position(stringEndIndex + 5) }
                .get() == 1.toByte()
        )
    }
}
