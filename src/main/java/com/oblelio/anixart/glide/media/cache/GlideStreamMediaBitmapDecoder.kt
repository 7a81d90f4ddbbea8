package com.oblelio.anixart.glide.media.cache

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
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
        // Takes the first byte as the flag, then decodes the rest of the stream as the bitmap.
        // Only the value 1 means explicit.
        val buffer = ByteArray(1)

        // On an empty stream the buffer keeps 0, so the flag is false.
        source.read(buffer, 0, buffer.size)

        val bitmapResource = decoder.decode(source, width, height, options) ?: return null

        return GlideMediaBitmapResource(
            bitmapResource,
            buffer[0] == 1.toByte()
        )
    }
}
