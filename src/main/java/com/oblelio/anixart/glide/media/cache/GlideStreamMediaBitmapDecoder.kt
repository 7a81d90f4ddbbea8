package com.oblelio.anixart.glide.media.cache

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import java.io.ByteArrayInputStream
import java.io.InputStream

class GlideStreamMediaBitmapDecoder(
    private val decoder: StreamBitmapDecoder
) : ResourceDecoder<InputStream, GlideMediaBitmapModel> {

    override fun handles(source: InputStream, options: Options): Boolean = true

    override fun decode(
        source: InputStream,
        width: Int,
        height: Int,
        options: Options
    ): Resource<GlideMediaBitmapModel>? {
        // The trailer is the last six bytes: five marker bytes, then one flag byte, as written by
        // GlideStreamMediaBitmapEncoder. Only the value 1 means explicit.
        val buffer = source.readBytes()
        val stringEndIndex = buffer.size - 6

        // A stream without the marker is decoded whole, and its flag is false.
        val hasMedia = stringEndIndex >= 0 && String(buffer, stringEndIndex, 5, Charsets.US_ASCII) == "MEDIA"
        val explicit = hasMedia && buffer[stringEndIndex + 5] == 1.toByte()

        val bitmapSource = ByteArrayInputStream(buffer, 0, if (hasMedia) stringEndIndex else buffer.size)
        val bitmapResource = decoder.decode(bitmapSource, width, height, options) ?: return null

        return GlideMediaBitmapResource(
            bitmapResource,
            explicit
        )
    }
}
